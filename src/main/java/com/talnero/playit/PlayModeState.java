package com.talnero.playit;

/**
 * Holds one of three modes as an int (0 normal, 1 fullscreen, 2 locked) plus separate repeat,
 * shuffle and lock flags.
 */
public class PlayModeState
{
  private int state;
  private boolean repeatFlag = false;
  private boolean shuffleFlag = false;
  private boolean lockFlag = false;
  /**
   * -1 means no session id has been set yet.
   */
  private int sessionId = -1;
	public PlayModeState(int i)
	{
		this.state = i;
	}
	//设置正常播放状态
	public void setStateNormal()
	{
		this.state = 0;
	}
	//设置全屏播放状态
	public void setStateFullscreen()
	{
		this.state = 1;
	}
	/**
	 * Mode 2; this does not touch lockFlag, which isLockedFlag reports separately.
	 */
	public void setStateLocked()
	{
		this.state = 2;
	}
	/**
	 * Marks a pause by the system; disableRepeat clears it once the resume has handled it.
	 */
	public void enableRepeat()
	{
		this.repeatFlag = true;
	}
	public void disableRepeat()
	{
		this.repeatFlag = false;
	}
	//是否正常模式
	public boolean isNormal()
	{
		return this.state == 0;
	}
	//是否全屏模式
	public boolean isFullscreen()
	{
		return this.state == 1;
	}
	//是否是锁定模式
	public boolean isLocked()
	{
		return this.state == 2;
	}
	//是否是重复播放模式
	public boolean isRepeat()
	{
		return this.repeatFlag;
	}
	//是否是随机播放
	public boolean isShuffle()
	{
		return this.shuffleFlag;
	}
	//设置是否是随机播放
	public void setShuffle(boolean paramBoolean)
	{
		this.shuffleFlag = paramBoolean;
	}
	//获得锁定的标记
	public boolean isLockedFlag()
	{
		return this.lockFlag;
	}
	//设置锁定的标志
	public void setLockedFlag(boolean paramBoolean)
	{
		this.lockFlag = paramBoolean;
	}
	//获得sessionId
	public int getSessionId()
	{
		return this.sessionId;
	}
	//设置sessionId
	public void setSessionId(int paramInt)
	{
		this.sessionId = paramInt;
	}
	/**
	 * Returns the raw mode number, e.g. "1" for fullscreen.
	 */
	public String toString()
	{
		return Integer.toString(this.state);
	}
}
