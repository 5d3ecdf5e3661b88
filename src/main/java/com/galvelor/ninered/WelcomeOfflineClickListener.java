/*
 * Dialog button handler for WelcomeActivity that shows a fixed short toast, continues with
 * goToNext, and then cancels the dialog.
 */
package com.galvelor.ninered;

import android.content.DialogInterface;
import android.widget.Toast;

class WelcomeOfflineClickListener implements DialogInterface.OnClickListener
{

    final WelcomeActivity activity;

    WelcomeOfflineClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which index is ignored, so every button this listener is attached to behaves the
        // same way.
        Toast.makeText(activity, "\u7F51\u7EDC\u672A\u6253\u5F00\uFF0C\u4F7F\u7528\u5386\u53F2\u7F13\u5B58\u8FDB\u884C\u6D4F\u89C8\u2026\u2026",
                Toast.LENGTH_SHORT).show();
        activity.goToNext();
        dialog.cancel();
    }
}
