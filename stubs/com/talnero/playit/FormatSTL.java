package com.talnero.playit;

/**
 * Stand-in for the app's EBU STL (.stl) parser: hands the file on to subtitleConvert's
 * subtitleFile.FormatSTL (see SubtitleConvertFormat).
 */
public class FormatSTL extends SubtitleConvertFormat
{
	public FormatSTL()
	{
		super(new subtitleFile.FormatSTL(), false);
	}
}
