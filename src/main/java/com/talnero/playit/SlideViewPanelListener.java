package com.talnero.playit;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.talnero.playit.play.control.PlaySlideView;

public class SlideViewPanelListener
  implements DrawerLayout.DrawerListener
{
  final PlaySlideView slideView;

  public SlideViewPanelListener(PlaySlideView paramPlaySlideView) {
    slideView = paramPlaySlideView; }

  public void onDrawerOpened(View paramView) {
  }

  /**
   * While the drawer slides, its view is raised above its siblings and a layout pass is requested
   * so the new order is drawn.
   */
  public void onDrawerSlide(View paramView, float paramFloat) {
    PlaySlideView.getDrawerLayout(slideView).bringChildToFront(paramView);
    PlaySlideView.getDrawerLayout(slideView).requestLayout();
  }

  public void onDrawerStateChanged(int paramInt) {
  }

  public void onDrawerClosed(View paramView) {
  }
}
