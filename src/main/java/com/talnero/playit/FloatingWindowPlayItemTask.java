package com.talnero.playit;

import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowPlayItemTask extends AsyncCallback
{
  final PlayFloatingWindowView view;

  public FloatingWindowPlayItemTask(PlayFloatingWindowView view) {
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
