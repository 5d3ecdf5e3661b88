/*
 * Runnable that opens TabbarActivity from WelcomeActivity and then finishes the welcome screen, so
 * Back does not return to it.
 */
package com.galvelor.ninered;

import android.content.Intent;

class WelcomeStartRunnable implements Runnable {

    final WelcomeActivity activity;

    WelcomeStartRunnable(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setClass(activity, TabbarActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
