package com.talnero.playit;

/**
 * A cue time in milliseconds (CaptionCue.start/end). The formats the callers pass:
 * "hh:mm:ss.ms", "mm:ss.ms" and "hh:mm:ss:ms"; the last field is the fraction of a second in
 * milliseconds, the fields before it are seconds, minutes and hours (hours may be absent or
 * have any number of digits).
 */
public class Timecode
{
	private int millis;

	public Timecode()
	{
	}

	public Timecode(String format, String value)
	{
		String[] fields = value.trim().split("[:.,]");
		int ms = Integer.parseInt(fields[fields.length - 1]);
		int seconds = 0;
		for (int i = 0; i < fields.length - 1; i++)
		{
			seconds = seconds * 60 + Integer.parseInt(fields[i]);
		}
		millis = seconds * 1000 + ms;
	}

	public int getMilliseconds()
	{
		return millis;
	}

	public int getMillis()
	{
		return millis;
	}

	public void setMillis(int millis)
	{
		this.millis = millis;
	}

	@Override
	public String toString()
	{
		return String.format("%02d:%02d:%02d.%03d", millis / 3600000, millis / 60000 % 60,
				millis / 1000 % 60, millis % 1000);
	}
}
