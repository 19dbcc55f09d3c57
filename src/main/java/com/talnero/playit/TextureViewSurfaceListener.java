package com.talnero.playit;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class TextureViewSurfaceListener
  implements TextureView.SurfaceTextureListener
{
  final TextureViewDisplayProxy proxy;

  TextureViewSurfaceListener(TextureViewDisplayProxy paramTextureViewDisplayProxy)
  {
    proxy = paramTextureViewDisplayProxy;
  }

  /**
   * Returning false leaves releasing the SurfaceTexture to the caller; the surface reference is
   * dropped so setController skips it.
   */
  public boolean onSurfaceTextureDestroyed(SurfaceTexture paramSurfaceTexture)
  {
    proxy.surface = null;
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureDestroyed:");
    return false;
  }

  public void onSurfaceTextureAvailable(SurfaceTexture paramSurfaceTexture, int paramInt1, int paramInt2)
  {
    // The surface is stored before the listener is notified, so a setController call made from it
    // can attach the player.
    proxy.surface = new Surface(paramSurfaceTexture);
    if (proxy.listener != null)
      proxy.listener.onLayoutChanged();
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureAvailable:");
  }

  public void onSurfaceTextureSizeChanged(SurfaceTexture paramSurfaceTexture, int paramInt1, int paramInt2)
  {
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureSizeChanged:");
  }

  public void onSurfaceTextureUpdated(SurfaceTexture paramSurfaceTexture)
  {
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureUpdated:");
  }
}
