/*
 * Turns touches on the floating window into drags, pinch resizes and taps. One finger moves the
 * window by rewriting the service's layout params. Two fingers more than 10 px apart resize it:
 * the width stays between the service's window width and the screen's short side, and the height
 * follows through the scale. A press that never became a drag or a pinch toggles the control bar
 * through the floating view's update handler. Ending a pinch re-adds the view with a control bar
 * size chosen from its new size. touchState carries the gesture across events: 0 idle, 1 pressed,
 * 2 pinching, 3 dragging.
 */
package com.talnero.playit;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.talnero.playit.play.window.FloatingWindowService;

public class FloatingWindowTouchListener
  implements View.OnTouchListener
{
  final FloatingWindowService service;
  /**
   * Latest pointer position on screen, updated on every event; y is measured from the bottom of
   * the status bar.
   */
  private float rawX;
  private float rawY;
  /**
   * Reset to 0 on every ACTION_UP and ACTION_POINTER_UP; a pinch also resets it when a move
   * exceeds a size limit that the previous step's width or height already equalled.
   */
  private int touchState = 0;
  /**
   * Press position on screen, compared with later positions to tell a drag from a tap.
   */
  private float downRawX;
  private float downRawY;
  /**
   * Finger spacing at the previous pinch step; each move changes the width by the difference from
   * it.
   */
  private float lastSpacing = 1.0F;
  /**
   * Press position inside the view; subtracting it from the raw position keeps the grabbed point
   * under the finger.
   */
  private float downX = 0.0F;
  private float downY = 0.0F;
  /**
   * Width before clamping and applied height from the previous pinch step, read by the limit
   * checks.
   */
  private int lastWidth;
  private int lastHeight;

  public FloatingWindowTouchListener(FloatingWindowService service)
  {
    this.service = service;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    rawX = event.getRawX();
    // rawY and downRawY both subtract the status bar height, so the drag offsets compare values on
    // the same scale.
    rawY = (event.getRawY() - service.getStatusBarHeight());
    // Masking drops the pointer index bits.
    switch (event.getAction() & MotionEvent.ACTION_MASK)
    {
    default:
      break;
    case MotionEvent.ACTION_DOWN:
      touchState = 1;
      downX = event.getX();
      this.downY = event.getY();
      downRawX = event.getRawX();
      this.downRawY = (event.getRawY() - service.getStatusBarHeight());
      break;
    case MotionEvent.ACTION_POINTER_DOWN:
      lastSpacing = FloatingWindowService.getFingerSpacing(service, event);
      // A second finger 10 px or less away leaves the state unchanged, so the gesture remains a
      // press or a drag.
      if (lastSpacing > 10.0F)
        touchState = 2;
      break;
    case MotionEvent.ACTION_MOVE:
      // While pinching, moves only resize; the break at the end of this block keeps them from also
      // dragging the window.
      if (touchState == 2)
      {
        float spacing = FloatingWindowService.getFingerSpacing(service, event);
        // Moves with the fingers 10 px apart or less are ignored, and lastSpacing is not updated.
        if (spacing > 10.0F)
        {
          // Width changes by a fifth of the change in spacing since the last move, e.g. spacing
          // going from 150 to 200 adds 10 to the width.
          int width = (int)((spacing - lastSpacing) / 5.0F + FloatingWindowService.getLayoutParams(service).width);
          lastSpacing = spacing;
          FloatingWindowService.getLayoutParams(service).width = width;
          // For example, with a short side of 1080 an unclamped width of 1100 is applied as 1080.
          if (width > FloatingWindowService.getScreenShortSide(service))
          {
            FloatingWindowService.getLayoutParams(service).width = FloatingWindowService.getScreenShortSide(service);
            if (lastWidth == FloatingWindowService.getScreenShortSide(service))
              touchState = 0;
          }
          // The minimum is the service's window width; like the maximum check, this compares the
          // unclamped width, not the value applied above.
          if (width < FloatingWindowService.getWindowWidth(service))
          {
            FloatingWindowService.getLayoutParams(service).width = FloatingWindowService.getWindowWidth(service);
            if (lastWidth == FloatingWindowService.getWindowWidth(service))
              touchState = 0;
          }
          // Height follows width through the scale; for example, width 600 and scale 0.5625 give a
          // height of 337 after truncation.
          FloatingWindowService.getLayoutParams(service).height = (int)(FloatingWindowService.getLayoutParams(service).width * FloatingWindowService.getScale(service));
          if (FloatingWindowService.getLayoutParams(service).height > FloatingWindowService.getScreenLongSide(service) - service.getStatusBarHeight())
          {
            // clamp the height to the screen and keep the aspect ratio
            FloatingWindowService.getLayoutParams(service).height = (FloatingWindowService.getScreenLongSide(service) - service.getStatusBarHeight());
            // For example, a long side of 1920 and a 60 px status bar cap the height at 1860, and
            // with scale 1.5 the width becomes 1240.
            FloatingWindowService.getLayoutParams(service).width = (int)(FloatingWindowService.getLayoutParams(service).height / FloatingWindowService.getScale(service));
            if (lastHeight == FloatingWindowService.getScreenLongSide(service) - service.getStatusBarHeight())
              touchState = 0;
          }
          lastHeight = FloatingWindowService.getLayoutParams(service).height;
          // Keeps the unclamped width rather than the applied one, which the limit checks above
          // compare against.
          lastWidth = width;
        }
        break;
      }
      // Single-finger moves act only in states 1 and 3; after a pinch ends in state 0, moves are
      // ignored until the next press.
      if ((touchState != 1) && (touchState != 3))
        break;
      // Both axes must move more than 5 px for the press to become a drag, but the window follows
      // the finger either way.
      if ((Math.abs(rawX - downRawX) > 5.0F) && (Math.abs(rawY - downRawY) > 5.0F)) {
    	  touchState = 3;
      }
      updateWindowPosition();
      break;
    case MotionEvent.ACTION_UP:
      // State 1 here means a press that never reached state 2 or 3.
      if (touchState == 1)
      {
        // A tap hides a shown control bar at once with message 0, after dropping any pending hide;
        // otherwise message 1 shows it.
        if (FloatingWindowService.getFloatingView(service).isControlBarShown())
        {
          FloatingWindowService.getFloatingView(service).updateHandler.removeMessages(0);
          Message message = FloatingWindowService.getFloatingView(service).updateHandler.obtainMessage(0);
          FloatingWindowService.getFloatingView(service).updateHandler.sendMessageDelayed(message, 0L);
        }
        else
        {
          Message message = FloatingWindowService.getFloatingView(service).updateHandler.obtainMessage(1);
          FloatingWindowService.getFloatingView(service).updateHandler.sendMessageDelayed(message, 0L);
        }
      }
      // A drag gets one last position update at the release point.
      if (touchState == 3)
        updateWindowPosition();
      this.touchState = 0;
      break;
    case MotionEvent.ACTION_POINTER_UP:
      if (touchState == 2)
      {
        // The control bar size is switched while the view is out of the window manager, then the
        // view is added back with the pinched layout params.
        FloatingWindowService.getWindowManager(service).removeView(FloatingWindowService.getFloatingView(service));
        // The small bar needs the width under two thirds of the short side and the height under
        // half the long side. Integer division comes first, so a short side of 1000 gives 333 * 2
        // = 666.
        if ((FloatingWindowService.getLayoutParams(service).width < FloatingWindowService.getScreenShortSide(service) / 3 * 2) && (FloatingWindowService.getLayoutParams(service).height < FloatingWindowService.getScreenLongSide(service) / 2))
        {
          FloatingWindowService.getFloatingView(service).updateControlBarSize(true);
        }      
        else
        {
          FloatingWindowService.getFloatingView(service).updateControlBarSize(false);
        }
        FloatingWindowService.getWindowManager(service).addView(FloatingWindowService.getFloatingView(service), FloatingWindowService.getLayoutParams(service));
        FloatingWindowAnalytics.collectFloatingWindowZoom(service.getApplicationContext(), FloatingWindowService.getLayoutParams(service).width, FloatingWindowService.getLayoutParams(service).height);
      }
      touchState = 0;
    }
    // Returning true for every event consumes the whole gesture, so later events of it keep
    // arriving here.
    return true;
  }

  private void updateWindowPosition()
  {
    // For example, a raw x of 500 with a press at x 40 inside the view puts the window's x at 460.
    FloatingWindowService.getLayoutParams(service).x = (int)(rawX - downX);
    FloatingWindowService.getLayoutParams(service).y = (int)(rawY - downY);
    FloatingWindowService.getWindowManager(service).updateViewLayout(FloatingWindowService.getFloatingView(service), FloatingWindowService.getLayoutParams(service));
  }
}
