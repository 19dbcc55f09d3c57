/*
 * Holds an audio track's name, index and language together with the track view passed in; only
 * name and language have getters.
 */
package com.talnero.playit;

import com.talnero.playit.play.control.TrackInfoSetView;

public class TrackInfo
{
	private int index;
	private String name;
	private String language;
	  
	public TrackInfo(TrackInfoSetView trackInfoSetView, String name, int index, String language)
	{
		this.trackView = trackInfoSetView;
		this.name = name;
		this.index = index;
		this.language = language;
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
