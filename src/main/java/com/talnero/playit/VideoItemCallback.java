package com.talnero.playit;

/**
 * Single-method callback that receives one VideoDetailItem.
 */
public abstract interface VideoItemCallback
{
  public abstract void onVideoItem(VideoDetailItem item);
}
