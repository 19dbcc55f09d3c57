/*
 * When the player is prepared, enters play mode on the floating view, but only below API 17; from
 * API 17 on this listener does nothing.
 */
package com.talnero.playit;

import android.os.Build;

import com.talnero.playit.play.window.PlayFloatingWindowView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class FloatingWindowPreparedListener
  implements IMediaPlayer.OnPreparedListener
{
  final PlayFloatingWindowView view;

  public FloatingWindowPreparedListener(PlayFloatingWindowView view)
  {
    this.view = view;
  }

  public void onPrepared(IMediaPlayer player)
  {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
      PlayFloatingWindowView.enterPlayMode(view);
  }
}
