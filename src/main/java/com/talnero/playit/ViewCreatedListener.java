/*
 * Re-binds the render view to the view's media player each time the layout changes, then logs the
 * playlist manager's current index.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.PlayNavigationView;

/**
 * View created listener
 */
public class ViewCreatedListener implements LayoutListener {
    final PlayNavigationView navigationView;

    public ViewCreatedListener(PlayNavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public void onLayoutChanged() {
        PlayNavigationView.getRenderView(navigationView).attachPlayer(PlayNavigationView.getMediaPlayer(navigationView));
        Logger.log("UI.PlayNavigationView", "BasePlayProxy.OnViewCreatedListener " + PlayNavigationView.getPlayListManager(navigationView).getIndex());
    }
}
