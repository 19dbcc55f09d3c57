package com.talnero.playit;

/**
 * Single-method callback that receives one VideoItem2.
 */
public abstract interface VideoItemCallback
{
  public abstract void onVideoItem(VideoItem2 item);
}
