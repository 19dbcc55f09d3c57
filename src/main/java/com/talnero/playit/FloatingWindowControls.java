/*
 * Forwards close and return play-state events to the floating window service's static performClose
 * and performReturn helpers.
 */
package com.talnero.playit;

import com.talnero.playit.play.window.FloatingWindowService;

public class FloatingWindowControls
  implements PlayStateListener
{
  final FloatingWindowService service;

  public FloatingWindowControls(FloatingWindowService service)
  {
    this.service = service;
  }

  public void onClose()
  {
    FloatingWindowService.performClose(service);
  }

  public void onReturn()
  {
    FloatingWindowService.performReturn(service);
  }
}
