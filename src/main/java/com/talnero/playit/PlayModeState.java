package com.talnero.playit;

/**
 * Holds one of three modes as an int (0 preparing, 1 play mode, 2 awaiting) plus separate
 * paused-by-system, paused-for-file-chooser and seeking flags, and a stored gesture volume.
 */
public class PlayModeState
{
  private int state;
  private boolean pausedBySystem = false;
  private boolean pausedForFileChooser = false;
  private boolean seeking = false;
  /**
   * -1 means no gesture volume has been stored yet.
   */
  private int gestureVolume = -1;
	public PlayModeState(int state)
	{
		this.state = state;
	}
	public void setStatePreparing()
	{
		this.state = 0;
	}
	public void setStatePlayMode()
	{
		this.state = 1;
	}
	/**
	 * Mode 2; this does not touch the seeking flag, which isSeeking reports separately.
	 */
	public void setStateAwaiting()
	{
		this.state = 2;
	}
	/**
	 * Marks a pause by the system; clearPausedBySystem clears it once the resume has handled it.
	 */
	public void markPausedBySystem()
	{
		this.pausedBySystem = true;
	}
	public void clearPausedBySystem()
	{
		this.pausedBySystem = false;
	}
	public boolean isPreparing()
	{
		return this.state == 0;
	}
	public boolean isPlayMode()
	{
		return this.state == 1;
	}
	public boolean isAwaiting()
	{
		return this.state == 2;
	}
	public boolean isPausedBySystem()
	{
		return this.pausedBySystem;
	}
	public boolean isPausedForFileChooser()
	{
		return this.pausedForFileChooser;
	}
	public void setPausedForFileChooser(boolean paused)
	{
		this.pausedForFileChooser = paused;
	}
	public boolean isSeeking()
	{
		return this.seeking;
	}
	public void setSeeking(boolean seeking)
	{
		this.seeking = seeking;
	}
	public int getGestureVolume()
	{
		return this.gestureVolume;
	}
	public void setGestureVolume(int volume)
	{
		this.gestureVolume = volume;
	}
	/**
	 * Returns the raw mode number, e.g. "1" for play mode.
	 */
	public String toString()
	{
		return Integer.toString(this.state);
	}
}
