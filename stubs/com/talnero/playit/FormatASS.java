package com.talnero.playit;

/**
 * Stand-in for the app's SubStation Alpha (.ssa/.ass) parser: hands the file on to subtitleConvert's
 * subtitleFile.FormatASS (see SubtitleConvertFormat).
 */
public class FormatASS extends SubtitleConvertFormat
{
	public FormatASS()
	{
		super(new subtitleFile.FormatASS(), true);
	}
}
