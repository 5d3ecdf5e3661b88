/*
 * Click listener for SetActivity whose onClick has an empty body, so taps on any view it is set on
 * change nothing.
 */
package com.galvelor.ninered;

import android.view.View;

class SetNoopClickListener implements View.OnClickListener {
    final SetActivity activity;

    SetNoopClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
