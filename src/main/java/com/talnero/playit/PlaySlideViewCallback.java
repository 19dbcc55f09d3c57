/*
 * Actions a play slide panel can request from its host: eye protection, item selection, toggles,
 * file and audio track opening, the floating window, sharing, subtitle style, item updates and
 * caption changes.
 */
package com.talnero.playit;

public abstract interface PlaySlideViewCallback
{
  public abstract void onEyeProtect();
  public abstract void selectItem(int position);
  public abstract void onToggle(boolean enabled);
  public abstract void onOpenFile();
  public abstract void onOpenAudioTracks();
  public abstract void onFloatingWindow();
  public abstract void onShare();
  public abstract void onOpenSubtitleStyle();
  public abstract void updateItem(VideoDetailItem item);
  public abstract void onCaptionStyleChanged(CaptionOptions options);
  public abstract void changeCaption(MediaItem item);
}
