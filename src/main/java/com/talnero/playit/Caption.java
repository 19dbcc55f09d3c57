package com.talnero.playit;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class Caption
{
	public String title = "";

	public String language = "";

	public String author = "";

	public String comment = "";

	public String version = "";

	public String format = "";

	public boolean autoWrap = true;

	public boolean scaled = true;

	public int offset = 0;

	public boolean stripped = false;

	public boolean failed = false;

	public Hashtable<String, CaptionStyle> styles = new Hashtable<String, CaptionStyle>();

	public Hashtable<String, CaptionRegion> regions = new Hashtable<String, CaptionRegion>();

	/**
	 * Keyed by start time in milliseconds. TreeMap keeps the keys ascending.
	 */
	public TreeMap<Integer, CaptionCue> cues = new TreeMap<Integer, CaptionCue>();

	public List<Integer> sortedStartTimes = new ArrayList();

	public String errorLog = "List of non fatal errors produced during parsing:\n\n";
	
	/**
	 * A live keySet view of cues, taken on the first lookup, so it follows later changes to cues.
	 */
	private Set<Integer> cueStartTimes;
	private CaptionCue currentCue;

	/**
	 * Rebuilds styles from the styles the cues actually use. The first cue in start order wins for
	 * each name, and unused styles are dropped.
	 */
	protected void buildStyleIndex()
	{
		Hashtable<String, CaptionStyle> usedStyles = new Hashtable<String, CaptionStyle>();

		for (Map.Entry<Integer, CaptionCue> entry : cues.entrySet())
		{
			CaptionCue cue = entry.getValue();
			if (cue.style == null)
			{
				continue;
			}

			String name = cue.style.name;
			if (usedStyles.containsKey(name))
			{
				continue;
			}

			usedStyles.put(name, cue.style);
		}

		styles = usedStyles;
	}

	/**
	 * Reuses the cached cue while timeMS stays inside it. Otherwise it takes the cue with the
	 * latest start at or before timeMS (the keys ascend) that has not ended, so a long cue still
	 * shows after a shorter later one ends, and returns its text only if timeMS lies within
	 * start..end inclusive, else "".
	 */
	public String getTextAt(long timeMS, boolean styled)
	{
		if (currentCue != null && timeMS >= currentCue.start.getMilliseconds() && timeMS <= currentCue.end.getMilliseconds())
		{
			return styled ? currentCue.styledText : currentCue.plainText;
		}
		else
		{
			currentCue = null;
		}

		if (cueStartTimes == null)
		{
			cueStartTimes = cues.keySet();
		}

		// Find the cue whose start time is closest to timeMS, among the starts at or before it
		// whose cues have not ended
		int bestDistance = -1;
		int bestStart = -1;
		for (Integer start : cueStartTimes)
		{
			if (start > timeMS)
			{
				break;
			}
			if (cues.get(start) == null || timeMS > cues.get(start).end.getMilliseconds())
			{
				continue;
			}
			int distance;
			if (bestDistance == -1)
			{
				bestStart = start;
				distance = (int) Math.abs(timeMS - start);
			}
			else
			{
				distance = (int) Math.abs(timeMS - start);
				if (bestDistance > distance)
				{
					bestStart = start;
				}
				else
				{
					// A start that is no closer keeps the best distance, so ties keep the earlier
					// start.
					distance = bestDistance;
				}
			}
			bestDistance = distance;
		}

		if (bestStart == -1)
		{
			return "";
		}

		CaptionCue cue = cues.get(bestStart);
		if (cue == null)
		{
			return "";
		}

		if (timeMS >= cue.start.getMilliseconds() && timeMS <= cue.end.getMilliseconds())
		{
			currentCue = cue;
			return styled ? cue.styledText : cue.plainText;
		}

		return "";
	}

	/**
	 * Latest end time over all cues, or 0 when there are none.
	 */
	public int getDuration()
	{
		int duration = 0;
		for (Map.Entry<Integer, CaptionCue> entry : cues.entrySet())
		{
			CaptionCue cue = entry.getValue();
			if (cue == null)
			{
				continue;
			}
			if (cue.end.getMilliseconds() > duration)
			{
				duration = cue.end.getMilliseconds();
			}
		}
		return duration;
	}
}
