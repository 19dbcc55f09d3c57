/*
 * Passes a toggle's checked state to the slide view's click listener, if one is set. It then
 * closes the drawer whether or not a listener exists.
 */
package com.talnero.playit;

import android.widget.CompoundButton;

import com.talnero.playit.play.control.PlaySlideView;

public class SlideViewCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  final PlaySlideView slideView;

  public SlideViewCheckedListener(PlaySlideView slideView) {
    this.slideView = slideView;
  }

  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    if (PlaySlideView.getSlideClickListener(slideView) != null)
      PlaySlideView.getSlideClickListener(slideView).onToggle(isChecked);
    slideView.closeDrawer();
  }
}
