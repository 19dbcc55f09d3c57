package com.talnero.playit;

/**
 * Stand-in for the app's SubRip (.srt) parser: hands the file on to subtitleConvert's
 * subtitleFile.FormatSRT (see SubtitleConvertFormat).
 */
public class FormatSRT extends SubtitleConvertFormat
{
	public FormatSRT()
	{
		super(new subtitleFile.FormatSRT(), true);
	}
}
