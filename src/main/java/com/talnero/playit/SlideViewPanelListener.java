/*
 * Drawer listener for the slide view that acts only while the drawer slides; open, close and state
 * changes do nothing.
 */
package com.talnero.playit;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.talnero.playit.play.control.PlaySlideView;

public class SlideViewPanelListener
  implements DrawerLayout.DrawerListener
{
  final PlaySlideView slideView;

  public SlideViewPanelListener(PlaySlideView slideView) {
    this.slideView = slideView; }

  public void onDrawerOpened(View drawerView) {
  }

  public void onDrawerSlide(View drawerView, float slideOffset) {
    // On every slide step the drawer is moved in front of its siblings, and a layout is requested
    // because bringChildToFront changes the child order.
    PlaySlideView.getDrawerLayout(slideView).bringChildToFront(drawerView);
    PlaySlideView.getDrawerLayout(slideView).requestLayout();
  }

  public void onDrawerStateChanged(int newState) {
  }

  public void onDrawerClosed(View drawerView) {
  }
}
