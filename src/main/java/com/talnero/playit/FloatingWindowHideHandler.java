package com.talnero.playit;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowHideHandler extends Handler
{
  final PlayFloatingWindowView view;

  public FloatingWindowHideHandler(PlayFloatingWindowView view)
  {
    this.view = view;
  }

  public void handleMessage(Message msg)
  {
    // Message 0 hides the control bar and message 1 shows it and schedules a hide; both do nothing
    // while the state is awaiting.
    switch (msg.what)
    {
    case 0:
    	if (!PlayFloatingWindowView.getLoadingState(view).isAwaiting())
    		PlayFloatingWindowView.getControlBar(view).setVisibility(View.GONE);
    	break;
    case 1:
    	if (!PlayFloatingWindowView.getLoadingState(view).isAwaiting())
    	{
    		PlayFloatingWindowView.getControlBar(view).setVisibility(View.VISIBLE);
    		// A pending hide is removed first, so repeated shows restart the 4000 ms timer rather
    		// than stacking.
    		view.updateHandler.removeMessages(0);
    		view.updateHandler.sendMessageDelayed(view.updateHandler.obtainMessage(0), 4000L);
    	}
    	break;
    }
  }
}
