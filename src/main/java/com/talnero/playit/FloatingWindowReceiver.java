/*
 * Closes the floating window on the play_action_page_start action and returns to the activity on
 * play_action_back_activity; null intents and other actions are ignored.
 */
package com.talnero.playit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talnero.playit.play.window.FloatingWindowService;

public class FloatingWindowReceiver extends BroadcastReceiver
{
  final FloatingWindowService service;

  public FloatingWindowReceiver(FloatingWindowService service)
  {
    this.service = service;
  }

  public void onReceive(Context context, Intent intent)
  {
    if (intent != null)
      if ("play_action_page_start".equals(intent.getAction()))
        FloatingWindowService.performClose(service);
      else if ("play_action_back_activity".equals(intent.getAction()))
        FloatingWindowService.performReturn(service);
  }
}
