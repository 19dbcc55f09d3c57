package com.talnero.playit;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

class TextureViewSurfaceListener
  implements TextureView.SurfaceTextureListener
{
  final TextureViewDisplayProxy proxy;

  TextureViewSurfaceListener(TextureViewDisplayProxy proxy)
  {
    this.proxy = proxy;
  }

  /**
   * Returning false leaves releasing the SurfaceTexture to the caller; the surface reference is
   * dropped so attachPlayer skips it.
   */
  public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture)
  {
    proxy.surface = null;
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureDestroyed:");
    return false;
  }

  public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height)
  {
    // The surface is stored before the listener is notified, so an attachPlayer call made from it
    // can attach the player.
    proxy.surface = new Surface(surfaceTexture);
    if (proxy.listener != null)
      proxy.listener.onLayoutChanged();
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureAvailable:");
  }

  public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height)
  {
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureSizeChanged:");
  }

  public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture)
  {
    Logger.d("UI.TexturePlayProxy", "onSurfaceTextureUpdated:");
  }
}
