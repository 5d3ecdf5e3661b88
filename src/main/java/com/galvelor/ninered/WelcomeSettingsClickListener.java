/*
 * Handles a dialog button for WelcomeActivity by launching the system wireless settings screen.
 * The which argument is ignored, so the same action runs for any button this listener is attached
 * to.
 */
package com.galvelor.ninered;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class WelcomeSettingsClickListener implements DialogInterface.OnClickListener {

    final WelcomeActivity activity;

    WelcomeSettingsClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 打开无线网络设置；回来时 onResume 再检查网络
        activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
