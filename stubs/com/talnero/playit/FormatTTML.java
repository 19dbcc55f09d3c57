package com.talnero.playit;

/**
 * Stand-in for the app's W3C TTML / DFXP (.ttml) parser: hands the file on to subtitleConvert's
 * subtitleFile.FormatTTML (see SubtitleConvertFormat).
 */
public class FormatTTML extends SubtitleConvertFormat
{
	public FormatTTML()
	{
		super(new subtitleFile.FormatTTML(), false);
	}
}
