/*
 * Handler holding a SetActivity. handleMessage switches on msg.what, which SetLoadRunnable posts
 * to activity.handler as 1002 after the switch state loads, or 1001 when loading throws.
 */
package com.galvelor.ninered;

import android.os.Handler;
import android.os.Message;

class SetHandler extends Handler {
    final SetActivity activity;

    SetHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        }
    }
}
