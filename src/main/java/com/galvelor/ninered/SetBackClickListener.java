/*
 * Back control for SetActivity. Its click calls finish() on that activity, which closes it.
 */
package com.galvelor.ninered;

import android.view.View;

class SetBackClickListener implements View.OnClickListener {
    final SetActivity activity;

    SetBackClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
