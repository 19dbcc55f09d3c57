/*
 * Notifies the proxy's layout listener each time the surface is created; the listener is read at
 * call time and skipped when null. Size changes and destruction are ignored, so only a newly
 * created surface reaches the listener.
 */
package com.talnero.playit;

import android.view.SurfaceHolder;

/**
 * Tells the SurfaceView proxy's layout listener when its surface is ready.
 */
public class SurfaceViewCallback implements SurfaceHolder.Callback {
    final SurfaceViewDisplayProxy proxy;

    public SurfaceViewCallback(SurfaceViewDisplayProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (proxy.listener != null) {
            proxy.listener.onLayoutChanged();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
