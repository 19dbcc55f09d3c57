package com.talnero.playit;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import subtitleFile.FatalParsingException;
import subtitleFile.TimedTextFileFormat;
import subtitleFile.TimedTextObject;

/**
 * Stand-in shared by FormatSRT, FormatASS, FormatSCC, FormatSTL and FormatTTML (the app's own
 * parsers are absent): the parsing is done by the subtitleConvert library (package subtitleFile),
 * and its TimedTextObject is turned into the app's Caption model.
 */
abstract class SubtitleConvertFormat
{
	private final TimedTextFileFormat format;
	/** true for the text formats, which the library reads in the platform charset */
	private final boolean text;

	SubtitleConvertFormat(TimedTextFileFormat format, boolean text)
	{
		this.format = format;
		this.text = text;
	}

	public List<Caption> parse(String name, MediaItem item, String encoding) throws CaptionException, IOException
	{
		byte[] bytes = readAll(item.openStream());
		if (text)
		{
			String s = new String(bytes, encoding);
			if (s.startsWith("\uFEFF"))
			{
				s = s.substring(1);
			}
			// a closing blank line, or the library drops a last block that ends at end of file
			bytes = (s + "\n\n").getBytes(Charset.defaultCharset());
		}
		TimedTextObject tto;
		try
		{
			tto = format.parseFile(name, new ByteArrayInputStream(bytes));
		}
		catch (FatalParsingException e)
		{
			throw new CaptionException(e.getLocalizedMessage());
		}
		if (tto == null || tto.captions.isEmpty())
		{
			throw new CaptionException("No captions found in " + name);
		}
		Caption caption = new Caption();
		caption.version = name;
		caption.autoWrap = true;
		caption.title = nonNull(tto.title);
		caption.language = nonNull(tto.language);
		caption.author = nonNull(tto.author);
		caption.comment = nonNull(tto.description);
		caption.errorLog += nonNull(tto.warnings);
		for (Map.Entry<String, subtitleFile.Style> e : tto.styling.entrySet())
		{
			caption.styles.put(e.getKey(), toStyle(e.getValue()));
		}
		for (subtitleFile.Caption c : tto.captions.values())
		{
			CaptionCue cue = new CaptionCue();
			cue.start = toTime(c.start);
			cue.end = toTime(c.end);
			// the library ends each SRT line with a break; a last one would show as an empty line
			String content = c.content == null ? "" : c.content.replaceAll("(<br />)+$", "");
			cue.rawText = content;
			cue.styledText = content;
			cue.plainText = content.replaceAll("<br ?/?>", "\n").replaceAll("<[^>]*>", "");
			cue.style = c.style == null ? null : caption.styles.get(get(c.style, "iD"));
			cue.region = c.region == null ? null : new CaptionRegion();
			int key = cue.start.getMillis();
			while (caption.cues.containsKey(key))
			{
				key++;
			}
			caption.cues.put(key, cue);
		}
		List<Caption> list = new ArrayList<Caption>();
		list.add(caption);
		return list;
	}

	static byte[] readAll(InputStream in) throws IOException
	{
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0)
			{
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			in.close();
		}
	}

	private static String nonNull(String s)
	{
		return s == null ? "" : s;
	}

	private static Timecode toTime(subtitleFile.Time t)
	{
		Timecode tc = new Timecode();
		tc.setMillis(t == null ? 0 : (Integer) get(t, "mseconds"));
		return tc;
	}

	private static CaptionStyle toStyle(subtitleFile.Style s)
	{
		CaptionStyle style = new CaptionStyle((String) get(s, "iD"));
		style.font = (String) get(s, "font");
		style.fontSize = (String) get(s, "fontSize");
		style.color = (String) get(s, "color");
		style.backgroundColor = (String) get(s, "backgroundColor");
		style.textAlign = (String) get(s, "textAlign");
		style.italic = (Boolean) get(s, "italic");
		style.bold = (Boolean) get(s, "bold");
		style.underline = (Boolean) get(s, "underline");
		return style;
	}

	/** The library keeps these fields protected. */
	private static Object get(Object o, String field)
	{
		try
		{
			Field f = o.getClass().getDeclaredField(field);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
