package com.talnero.playit;

import android.os.Build;

import com.talnero.playit.play.window.PlayFloatingWindowView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingWindowPreparedListener
  implements IMediaPlayer.OnPreparedListener
{
  final PlayFloatingWindowView view;

  public FloatingWindowPreparedListener(PlayFloatingWindowView paramPlayFloatingWindowView)
  {
    view = paramPlayFloatingWindowView;
  }

  public void onPrepared(IMediaPlayer paramIMediaPlayer)
  {
    // Only below API 17 does preparation continue from here; on newer levels this callback does
    // nothing.
    if (Build.VERSION.SDK_INT < 17)
      PlayFloatingWindowView.enterPlayMode(view);
  }
}
