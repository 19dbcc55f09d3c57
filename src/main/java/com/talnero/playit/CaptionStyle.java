package com.talnero.playit;

/**
 * A named text style of a subtitle file (ASS styles, TTML styles...), as the parsers read it.
 */
public class CaptionStyle
{
	public String name;
	public String font;
	public String fontSize;
	public String color;
	public String backgroundColor;
	public String textAlign;
	public boolean italic;
	public boolean bold;
	public boolean underline;

	public CaptionStyle(String name)
	{
		this.name = name;
	}
}
