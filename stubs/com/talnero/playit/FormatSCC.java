package com.talnero.playit;

/**
 * Stand-in for the app's Scenarist closed captions (.scc) parser: hands the file on to subtitleConvert's
 * subtitleFile.FormatSCC (see SubtitleConvertFormat).
 */
public class FormatSCC extends SubtitleConvertFormat
{
	public FormatSCC()
	{
		super(new subtitleFile.FormatSCC(), true);
	}
}
