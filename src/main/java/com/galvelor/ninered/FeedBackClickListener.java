/*
 * Click listener for SetActivity. It constructs com.umeng.fb.l with the activity, calls that
 * object's f() method, and then calls f.b(activity, "set", "feedBack").
 */
package com.galvelor.ninered;

import android.view.View;

import com.umeng.a.f;

class FeedBackClickListener implements View.OnClickListener {
    final SetActivity activity;

    FeedBackClickListener(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new com.umeng.fb.l(activity).f();
        f.b(activity, "set", "feedBack");
    }
}
