/*
 * Click listener that closes ZhidemaiProductActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.galvelor.ninered;

import android.view.View;

class ZhidemaiProductFinishListener implements View.OnClickListener {

    final ZhidemaiProductActivity activity;

    ZhidemaiProductFinishListener(ZhidemaiProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
