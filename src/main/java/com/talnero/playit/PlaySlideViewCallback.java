package com.talnero.playit;

/**
 * Actions raised by the slide panel; onToggle receives the checked state forwarded by
 * SlideViewCheckedListener.
 */
public abstract interface PlaySlideViewCallback
{
  public abstract void onEyeProtect();
  public abstract void selectItem(int _param1);
  public abstract void onToggle(boolean _param1);
  public abstract void onOpenFile();
  public abstract void onOpenAudioTracks();
  public abstract void onFloatingWindow();
  public abstract void onShare();
  public abstract void onOpenSubtitleStyle();
  public abstract void updateItem(VideoItem2 _param1);
  public abstract void onCaptionStyleChanged(CaptionOptions _param1);
  public abstract void changeCaption(MediaItem _param1);
}
