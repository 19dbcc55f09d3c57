/*
 * When the layout changes and the floating view's play mode is 0, reattaches the view's player
 * wrapper to its render view.
 */
package com.talnero.playit;

import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowLayoutListener
  implements LayoutListener
{
  final PlayFloatingWindowView view;

  public FloatingWindowLayoutListener(PlayFloatingWindowView view)
  {
    this.view = view;
  }

  public void onLayoutChanged()
  {
    if (PlayFloatingWindowView.getPlayMode(view) == 0)
      PlayFloatingWindowView.getRenderView(view).attachPlayer(PlayFloatingWindowView.getPlayerWrapper(view));
  }
}
