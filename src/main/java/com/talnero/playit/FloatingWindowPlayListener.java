/*
 * Turns player callbacks into updates on the floating window view. Preparing resets the player,
 * and play and pause switch the control bar's play icon. Completion and error report to analytics
 * and then close the window through the view's state listener, if one is set.
 */
package com.talnero.playit;

import android.widget.Toast;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowPlayListener
  implements PlaybackListener
{
  final PlayFloatingWindowView view;

  public FloatingWindowPlayListener(PlayFloatingWindowView view)
  {
    this.view = view;
  }

  /**
   * Sets the state to preparing and refreshes progress before resetting the player for the new item.
   */
  public void onPreparing(PlaylistItem item)
  {
    PlayFloatingWindowView.getLoadingState(view).setStatePreparing();
    PlayFloatingWindowView.refreshProgressView(view);
    PlayFloatingWindowView.getPlayerWrapper(view).reset();
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPreparing(): ");
  }

  public void onPlay(PlaylistItem item, boolean internal)
  {
    // The internal flag is only logged; the control bar shows the playing state either way.
    PlayFloatingWindowView.getControlBar(view).setPlayState(true);
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPlay(): isCrossPlay = " + internal);
  }

  public void onPause(PlaylistItem item)
  {
    PlayFloatingWindowView.getControlBar(view).setPlayState(false);
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onPause(): ");
  }

  /**
   * Skip, seek and rewind only log; they change no view state and send no analytics.
   */
  public void onSkipToNext(PlaylistItem item)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipToNext(): ");
  }

  public void onSkipToPrev(PlaylistItem item)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipToPrev(): ");
  }

  public void onSkipTo(PlaylistItem item)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSkipTo(): ");
  }

  public void onSeekTo(PlaylistItem item, long position)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onSeekTo(): ");
  }

  public void onRewind(PlaylistItem item)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onRewind(): ");
  }

  public void onCompletion()
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onCompletion(): ");
    // Completion closes the window instead of moving on to another item.
    FloatingWindowAnalytics.collectFloatingWindowCompletion(PlayFloatingWindowView.getContext(view));
    // With no state listener set, the window stays open after the analytics call.
    if (PlayFloatingWindowView.getStateListener(view) != null)
      PlayFloatingWindowView.getStateListener(view).onClose();
  }

  /**
   * The item is cast to VideoDetailItem, so any other PlaylistItem type throws; it is marked locked and
   * its saved progress cleared before the toast and close.
   */
  public void onError(PlaylistItem item, int errorCode)
  {
    Logger.d("UI.PlayFloatingWindowView", "PlayerWrapper.OnPlayListener.onError(): " + errorCode);
    FloatingWindowAnalytics.collectFloatingWindowError(PlayFloatingWindowView.getContext(view), (VideoDetailItem)item, errorCode);
    ((VideoDetailItem)item).locked = true;
    ((VideoDetailItem)item).historyPlayProgress = 0L;
    // The toast is shown even when no state listener is set to close the window.
    Toast.makeText(PlayFloatingWindowView.getContext(view), R.string.floating_window_error_toast, Toast.LENGTH_SHORT).show();
    if (PlayFloatingWindowView.getStateListener(view) != null)
      PlayFloatingWindowView.getStateListener(view).onClose();
  }
}
