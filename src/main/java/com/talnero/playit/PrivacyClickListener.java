/*
 * On click, opens a fixed privacy-policy address through BrowserLauncher and passes the
 * main_flash_secret_link string with it. Neither the address nor the string depends on the clicked
 * view.
 */
package com.talnero.playit;

import android.content.Context;
import android.view.View;

import com.talnero.playit.main.flash.FlashView;

import com.ushasdit.badoink.player.R;

public class PrivacyClickListener implements View.OnClickListener {
    final FlashView flashView;
    final Context context;
    public PrivacyClickListener(FlashView flashView, Context context) {
        this.flashView = flashView;
        this.context=context;
    }

    @Override
    public void onClick(View view) {
        String url = "http://cdn.vendor.example/privacy/index.html";
        BrowserLauncher.open(context, url, context.getString(R.string.main_flash_secret_link));
    }
}
