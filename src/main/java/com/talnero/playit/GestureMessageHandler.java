/*
 * Shows the gesture view's bubble bar for gesture messages 0 to 3. Each of them asks the view to
 * send message 4 after 700 ms, which hides the bar.
 */
package com.talnero.playit;

import android.os.Handler;
import android.os.Message;

import com.talnero.playit.play.gesture.PlayGestureView;

public class GestureMessageHandler extends Handler
{
  final PlayGestureView gestureView;
  int lastWhat = -1;

  public GestureMessageHandler(PlayGestureView gestureView)
  {
    this.gestureView = gestureView;
  }

  public void handleMessage(Message msg)
  {
    switch (msg.what)
    {
    default:
      break;
    case 0:
    case 1:
    case 2:
    case 3:
      // The bar is re-shown only when the message kind changes; lastWhat is updated for every
      // message, including 4 and unknown ones.
      if (msg.what != lastWhat)
        PlayGestureView.showBubbleBar(gestureView, msg.what);
      PlayGestureView.sendDelayedMessage(gestureView, 4, true, 700L);
      break;
    case 4:
      PlayGestureView.hideBubbleBar(gestureView);
    }
    lastWhat = msg.what;
  }
}
