package com.talnero.playit;

/**
 * Actions raised by the slide panel; onToggle receives the checked state forwarded by
 * SlideViewCheckedListener.
 */
public abstract interface PlaySlideViewCallback
{
  public abstract void onOpenPlaylist();
  public abstract void onOptionSelected(int _param1);
  public abstract void onToggle(boolean _param1);
  public abstract void onOpenSubtitles();
  public abstract void onOpenAudioTracks();
  public abstract void onOpenFloatingWindow();
  public abstract void onOpenShare();
  public abstract void onOpenSettings();
  public abstract void onVideoItem(VideoItem2 _param1);
  public abstract void onCaptionOptions(CaptionOptions _param1);
  public abstract void onMediaItem(MediaItem _param1);
}
