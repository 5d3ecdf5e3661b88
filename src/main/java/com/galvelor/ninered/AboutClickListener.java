/*
 * Click listener for a SetActivity control. It calls f.b(activity, "set", "about") and then starts
 * AboutActivity with an explicit Intent that carries no extras.
 */
package com.galvelor.ninered;

import android.content.Intent;
import android.view.View;

import com.umeng.a.f;

class AboutClickListener implements View.OnClickListener {
    final SetActivity activity;

    AboutClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        f.b(activity, "set", "about");
        Intent intent = new Intent(activity, AboutActivity.class);
        activity.startActivity(intent);
    }
}
