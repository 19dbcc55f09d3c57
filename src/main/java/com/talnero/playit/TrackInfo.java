package com.talnero.playit;

import com.talnero.playit.play.control.TrackInfoSetView;

/**
 * Name, index and language of one track, fixed at construction and tied to the given
 * TrackInfoSetView.
 */
public class TrackInfo
{
	private int index;
	private String name;
	private String language;
	  
	public TrackInfo(TrackInfoSetView trackInfoSetView, String paramString1, int paramInt, String paramString2)
	{
		this.trackView = trackInfoSetView;
		this.name = paramString1;
		this.index = paramInt;
		this.language = paramString2;
	}
	  
	public String getName()
	{
		return this.name;
	}
	  
	public String getLanguage()
	{
		return this.language;
	}

	final TrackInfoSetView trackView;
}
