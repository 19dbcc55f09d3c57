/*
 * Finds subtitle files that share a media item's base name through the media store's file table,
 * and parses one of them with a parser chosen by extension. findCaptionByName strips the last
 * extension, findFirstCaptionFile takes the first row the query returns, and parseCaption detects
 * the charset, falls back to UTF-8, dispatches, reports the detected encoding and returns the
 * first parsed Caption. Instances are obtained through instanceCache, which builds them with
 * CaptionManagerFactory.
 */
package com.talnero.playit;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.talnero.playit.caption.format.FormatVobSub;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CaptionManager
{
	private Context context;
	public static final SingletonHolder<CaptionManager> instanceCache = new SingletonHolder(new CaptionManagerFactory());
	
	/**
	 * Each extension becomes one LIKE pattern in the query; ".sub" is not here, although
	 * parseCaption accepts it.
	 */
	public static final String[] SUBTITLE_EXTENSIONS =
	{".ssa", ".ass", ".scc", ".srt", ".stl", ".ttml", ".smi", ".vtt", ".idx"};

	public CaptionManager(Context context)
	{
		this.context = context;
	}
	
	final void init()
	{
		
	}

	private List<MediaItem> findCaptionFiles(String mediaItemName)
	{
		List<MediaItem> mediaItems = new ArrayList<MediaItem>();
		Uri uri = Uri.parse("content://media/external/file");
		// Builds "( _data like ? or _data like ? ...)" with one placeholder per extension, so args
		// stays index-aligned with SUBTITLE_EXTENSIONS.
		StringBuffer selection = new StringBuffer("(");
		String[] args = new String[SUBTITLE_EXTENSIONS.length];
		for (int i = 0; i < SUBTITLE_EXTENSIONS.length; ++i)
		{
			if (i == 0)
			{
				selection.append(" _data  like ?");
			}
			else
			{
				selection.append(" or  _data  like ?");
			}

			// The leading % allows any directory, so "movie" yields "%/movie.srt", which matches
			// "/sdcard/x/movie.srt" but not "/sdcard/x/my movie.srt".
			args[i] = "%/" + mediaItemName + SUBTITLE_EXTENSIONS[i];
		}

		selection.append("COLLATE NOCASE)");

		Cursor cursor = context.getContentResolver().query(
				uri,
				null,
				selection.toString(),
				args,
				null);
		String filePath;

		// Rows whose file is empty, missing or not a regular file are dropped; no sort order is
		// requested, so the list follows cursor order.
		while (cursor.moveToNext())
		{
			filePath = cursor.getString(cursor
					.getColumnIndex("_data"));

			File file = new File(filePath);
			if (file == null || file.length() == 0 || !file.exists()
					|| !file.isFile())
			{
				continue;
			}

			mediaItems.add(MediaItem.fromFile(file));
		}

		CommonUtils.close(cursor);

		return mediaItems;
	}
	
	private MediaItem findFirstCaptionFile(String mediaItemName)
	{
		List<MediaItem> mediaItems = findCaptionFiles(mediaItemName);
		// An empty result becomes null, which parseCaption turns straight into a null return.
		if (mediaItems.isEmpty())
		{
			return null;
		}
		
		return mediaItems.get(0);
	}

	public Caption parseCaption(MediaItem mediaItem)
			throws CaptionException, IOException
	{
		if (mediaItem == null)
		{
			return null;
		}

		String fileName = mediaItem.getName();
		if (TextUtils.isEmpty(fileName))
		{
			return null;
		}

		// Lowercasing lets the extension checks below match names such as "Movie.SRT".
		fileName = fileName.toLowerCase();
		List<Caption> matches = null;
		// Detection runs before the format is known; a null or empty result selects UTF-8.
		String detectedEncoding = SubtitleUtils.detectCharset(mediaItem.getPath());
		String encoding = detectedEncoding;
		if (TextUtils.isEmpty(encoding))
		{
			encoding = "UTF-8";
		}

		if (fileName.endsWith(".ass")
				|| fileName.endsWith(".ssa"))
		{
			FormatASS parser = new FormatASS();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".scc"))
		{
			FormatSCC parser = new FormatSCC();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".srt"))
		{
			FormatSRT parser = new FormatSRT();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".stl"))
		{
			FormatSTL parser = new FormatSTL();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".ttml"))
		{
			FormatTTML parser = new FormatTTML();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".smi"))
		{
			FormatSMI parser = new FormatSMI();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".vtt"))
		{
			WebVttParser parser = new WebVttParser();
			matches = parser.parse(fileName, mediaItem, encoding);
		}
		else if (fileName.endsWith(".idx") || fileName.endsWith(".sub"))
		{
			// The VobSub parser takes the Context and is given no encoding.
			FormatVobSub parser = new FormatVobSub(context);
			matches = parser.loadSubtitles(fileName, mediaItem, null);
		}

		// Reports the detected encoding, which may be empty when detection failed
		PlayAnalytics.reportSubtitleEncodingResult(context, detectedEncoding);

		// A parser may return several captions, but only the first is used; an unknown extension
		// leaves matches null and yields null.
		if (matches != null && !matches.isEmpty())
		{
			return matches.get(0);
		}

		return null;
	}
	
	public Caption findCaptionByName(String movieTitle)
	{
		// Only the last extension goes, so "movie.part1.mkv" becomes "movie.part1"; a name without
		// a dot is used unchanged.
		if (movieTitle.contains("."))
		{
			movieTitle = movieTitle.substring(0, movieTitle.lastIndexOf("."));
		}

		Caption caption = null;
		try
		{
			// When no file matches, parseCaption receives null and returns null without throwing.
			caption = parseCaption(findFirstCaptionFile(movieTitle));
		}
		catch (Exception e)
		{
			if (caption != null)
			{
				caption.failed = true;
			}
			// Every exception, including IOException, CaptionException and runtime errors from the
			// query, is logged here and not rethrown.
			Logger.log("CaptionManager", "getCaptionByName error: "
					+ e.getMessage());
		}

		return caption;
	}
}
