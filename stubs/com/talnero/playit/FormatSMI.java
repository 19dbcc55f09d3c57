/*
 * Reads the stream as one string, drops a byte-order mark and cuts it at each SYNC tag into blocks
 * that end at the next SYNC or at </body. Each kept block ends the open cue and, if text is left
 * after tags and entities are stripped, opens a new cue keyed by its start in ms, bumped by one
 * while that key is taken. Throws CaptionException when no SYNC or no cue is found.
 */
package com.talnero.playit;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's Microsoft SAMI (.smi) parser, which is absent: a small parser of
 * &lt;SYNC Start=ms&gt;&lt;P Class=XX&gt;text blocks. Each cue runs to the next SYNC of its
 * language class; a blank (&amp;nbsp;) SYNC only clears. With several classes the first one used
 * in the body is taken.
 */
public class FormatSMI
{
	/** how long the last cue stays when no later SYNC ends it */
	private static final int LAST_CUE_MS = 5000;

	private static final Pattern SYNC = Pattern.compile(
			"<sync\\b[^>]*?\\bstart\\s*=\\s*[\"']?(\\d+)[^>]*>", Pattern.CASE_INSENSITIVE);
	private static final Pattern P = Pattern.compile("<p\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
	private static final Pattern CLASS = Pattern.compile(
			"\\bclass\\s*=\\s*[\"']?([\\w-]+)", Pattern.CASE_INSENSITIVE);

	public List<Caption> parse(String name, MediaItem item, String encoding) throws CaptionException, IOException
	{
		String s = new String(SubtitleConvertFormat.readAll(item.openStream()), encoding);
		if (s.startsWith("\uFEFF"))
		{
			s = s.substring(1);
		}
		Caption caption = new Caption();
		caption.version = name;
		caption.autoWrap = true;
		Matcher title = Pattern.compile("<title>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(s);
		if (title.find())
		{
			caption.title = title.group(1).trim();
		}

		List<Integer> starts = new ArrayList<Integer>();
		List<String> blocks = new ArrayList<String>();
		Matcher m = SYNC.matcher(s);
		int blockStart = -1;
		while (m.find())
		{
			if (blockStart >= 0)
			{
				blocks.add(s.substring(blockStart, m.start()));
			}
			starts.add(Integer.parseInt(m.group(1)));
			blockStart = m.end();
		}
		if (blockStart < 0)
		{
			throw new CaptionException("No SYNC found in " + name);
		}
		String tail = s.substring(blockStart);
		int body = tail.toLowerCase().indexOf("</body");
		blocks.add(body >= 0 ? tail.substring(0, body) : tail);

		String lang = null;
		CaptionCue open = null;
		for (int i = 0; i < starts.size(); i++)
		{
			String block = blocks.get(i);
			Matcher p = P.matcher(block);
			String text = null;
			while (p.find())
			{
				Matcher c = CLASS.matcher(p.group(1));
				String cls = c.find() ? c.group(1) : null;
				if (lang == null && cls != null)
				{
					lang = cls;
				}
				if (cls == null || lang == null || cls.equalsIgnoreCase(lang))
				{
					int end = block.length();
					Matcher next = P.matcher(block);
					if (next.find(p.end()))
					{
						end = next.start();
					}
					text = block.substring(p.end(), end);
					break;
				}
			}
			if (text == null)
			{
				if (block.toLowerCase().contains("<p"))
				{
					continue; // only other languages' text here
				}
				text = block;
			}
			int start = starts.get(i);
			if (open != null)
			{
				open.end = time(start);
				open = null;
			}
			String styled = text.replaceAll("(?i)</?(p|sync|body|sami)\\b[^>]*>", "")
					.replaceAll("\\s+", " ")
					.replaceAll("(?i)\\s*<br\\s*/?>\\s*", "<br />")
					.trim();
			String plain = styled.replace("<br />", "\n").replaceAll("<[^>]*>", "")
					.replaceAll("(?i)&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
					.replace("&quot;", "\"").replace("&amp;", "&").trim();
			if (plain.isEmpty())
			{
				continue;
			}
			CaptionCue cue = new CaptionCue();
			cue.start = time(start);
			cue.end = time(start + LAST_CUE_MS);
			cue.rawText = text;
			cue.styledText = styled;
			cue.plainText = plain;
			int key = start;
			while (caption.cues.containsKey(key))
			{
				key++;
			}
			caption.cues.put(key, cue);
			open = cue;
		}
		if (caption.cues.isEmpty())
		{
			throw new CaptionException("No captions found in " + name);
		}
		if (lang != null)
		{
			caption.language = lang;
		}
		List<Caption> list = new ArrayList<Caption>();
		list.add(caption);
		return list;
	}

	private static Timecode time(int ms)
	{
		Timecode t = new Timecode();
		t.setMillis(ms);
		return t;
	}
}
