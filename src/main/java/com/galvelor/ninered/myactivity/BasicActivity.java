package com.galvelor.ninered.myactivity;

import android.app.Activity;

/**
 * 界面基类。
 */
public class BasicActivity extends Activity {
}
