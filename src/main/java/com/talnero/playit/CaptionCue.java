/*
 * Holds one timed caption: start and end timecodes, three text forms, and optional style and
 * region.
 */
package com.talnero.playit;

public class CaptionCue
{
	public Timecode start;
	public Timecode end;
	public String plainText = "";
	public String rawText = "";
	public String styledText = "";
	public CaptionStyle style;
	public CaptionRegion region;

	@Override
	public String toString()
	{
		// Prints the style's name, or null when no style is set.
		return new StringBuilder().append("Caption{").append(start)
				.append("..").append(end).append(", ")
				.append(style != null ? style.name : null)
				.append(", ").append(region)
				.append(": ").append(styledText).append('}').toString();
	}
}
