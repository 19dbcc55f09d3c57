package com.talnero.playit;

import android.widget.Toast;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowPlayListener
  implements PlaybackListener
{
  final PlayFloatingWindowView view;

  public FloatingWindowPlayListener(PlayFloatingWindowView paramPlayFloatingWindowView)
  {
    view = paramPlayFloatingWindowView;
  }

  /**
   * Resets the mode to normal and refreshes progress before resetting the player for the new item.
   */
  public void onPreparing(PlaylistItem paramPlaylistItem)
  {
    PlayFloatingWindowView.getLoadingState(view).setStateNormal();
    PlayFloatingWindowView.refreshProgressView(view);
    PlayFloatingWindowView.getPlayerWrapper(view).reset();
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPreparing(): ");
  }

  public void onPlay(PlaylistItem paramPlaylistItem, boolean paramBoolean)
  {
    PlayFloatingWindowView.getControlBar(view).setPlayState(true);
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPlay(): isCrossPlay = " + paramBoolean);
  }

  public void onPause(PlaylistItem paramPlaylistItem)
  {
    PlayFloatingWindowView.getControlBar(view).setPlayState(false);
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPause(): ");
  }

  public void onSkipToNext(PlaylistItem paramPlaylistItem)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipToNext(): ");
  }

  public void onSkipToPrev(PlaylistItem paramPlaylistItem)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipToPrev(): ");
  }

  public void onSkipTo(PlaylistItem paramPlaylistItem)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipTo(): ");
  }

  public void onSeekTo(PlaylistItem paramPlaylistItem, long paramLong)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSeekTo(): ");
  }

  public void onRewind(PlaylistItem paramPlaylistItem)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onRewind(): ");
  }

  /**
   * The end of playback closes the floating window through the state listener, when one is set.
   */
  public void onCompletion()
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onCompletion(): ");
    FloatingWindowAnalytics.collectFloatingWindowCompletion(PlayFloatingWindowView.getContext(view));
    if (PlayFloatingWindowView.getStateListener(view) != null)
      PlayFloatingWindowView.getStateListener(view).onClose();
  }

  /**
   * The item is cast to VideoItem2, so any other PlaylistItem type throws; it is marked locked and
   * its saved progress cleared before the toast and close.
   */
  public void onError(PlaylistItem paramPlaylistItem, int paramInt)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onError(): " + paramInt);
    FloatingWindowAnalytics.collectPlayError2(PlayFloatingWindowView.getContext(view), (VideoItem2)paramPlaylistItem, paramInt);
    ((VideoItem2)paramPlaylistItem).locked = true;
    ((VideoItem2)paramPlaylistItem).historyPlayProgress = 0L;
    // 0 is Toast.LENGTH_SHORT.
    Toast.makeText(PlayFloatingWindowView.getContext(view), R.string.floating_window_error_toast, 0).show();
    if (PlayFloatingWindowView.getStateListener(view) != null)
      PlayFloatingWindowView.getStateListener(view).onClose();
  }
}
