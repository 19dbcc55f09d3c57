package com.talnero.playit;

import android.os.Handler;
import android.os.Message;

import com.talnero.playit.play.window.PlayFloatingWindowView;

public class FloatingWindowHideHandler extends Handler
{
  final PlayFloatingWindowView view;

  public FloatingWindowHideHandler(PlayFloatingWindowView paramPlayFloatingWindowView)
  {
    view = paramPlayFloatingWindowView;
  }

  public void handleMessage(Message paramMessage)
  {
    // Message 0 hides the control bar and message 1 shows it and schedules a hide; both do nothing
    // while the state is awaiting.
    switch (paramMessage.what)
    {
    case 0:
    	if (!PlayFloatingWindowView.getLoadingState(view).isAwaiting())
    		PlayFloatingWindowView.getControlBar(view).setVisibility(8);
    	break;
    case 1:
    	if (!PlayFloatingWindowView.getLoadingState(view).isAwaiting())
    	{
    		PlayFloatingWindowView.getControlBar(view).setVisibility(0);
    		// A pending hide is removed first, so repeated shows restart the 4000 ms timer rather
    		// than stacking.
    		view.updateHandler.removeMessages(0);
    		Message localMessage = view.updateHandler.obtainMessage(0);
    		view.updateHandler.sendMessageDelayed(localMessage, 4000L);
    	}
    	break;
    }
  }
}
