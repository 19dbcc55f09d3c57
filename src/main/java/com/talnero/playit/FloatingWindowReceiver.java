package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.playit.play.window.FloatingWindowService;

public class FloatingWindowReceiver extends BroadcastReceiver
{
  final FloatingWindowService service;

  public FloatingWindowReceiver(FloatingWindowService paramFloatingWindowService)
  {
    service = paramFloatingWindowService;
  }

  /**
   * "play_action_page_start" runs the service's close action and "play_action_back_activity" its
   * return action; other actions and a null intent are ignored.
   */
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    if (paramIntent != null)
      if ("play_action_page_start".equals(paramIntent.getAction()))
        FloatingWindowService.performClose(service);
      else if ("play_action_back_activity".equals(paramIntent.getAction()))
        FloatingWindowService.performReturn(service);
  }
}
