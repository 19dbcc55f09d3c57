package com.talnero.playit;

import android.support.v4.app.FragmentActivity;

/** Base of the app's screens: a support FragmentActivity, so screens host support fragments and dialogs. */
public abstract class BaseActivity extends FragmentActivity {
}
