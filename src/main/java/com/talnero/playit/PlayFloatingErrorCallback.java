package com.talnero.playit;

import com.talnero.playit.play.window.PlayFloatingWindowView;

public class PlayFloatingErrorCallback extends AsyncCallback
{
  final PlayFloatingWindowView view;

  public PlayFloatingErrorCallback(PlayFloatingWindowView view) {
	  this.view = view;
  }

  /**
   * Plays the view's current item; the exception itself is not inspected.
   */
  public void callback(Exception exception)
  {
    view.playItem(PlayFloatingWindowView.getCurrentItem(view));
  }
}
