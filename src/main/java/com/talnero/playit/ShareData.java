package com.talnero.playit;

import android.os.Bundle;

/**
 * What is shared: the "title", "msg" and "webpage" arguments, and who hears which method was used.
 */
public class ShareData {
    private final Bundle args;
    private final ShareCallback callback;

    public ShareData(Bundle args, ShareCallback callback) {
        this.args = args == null ? new Bundle() : args;
        this.callback = callback;
    }

    public String getTitle() {
        return args.getString("title");
    }

    public String getMessage() {
        return args.getString("msg");
    }

    public String getWebpage() {
        return args.getString("webpage");
    }

    public ShareCallback getCallback() {
        return callback;
    }
}
