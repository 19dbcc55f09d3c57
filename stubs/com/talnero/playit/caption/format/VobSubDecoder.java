package com.talnero.playit.caption.format;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the native VobSub extractor (libvobsub.so, FormatVobSub.getVobSub), which is not
 * available: it reads the cue times of one track from &lt;inputPath&gt;.idx, writes one plain
 * grey P5 image per cue as &lt;outputPath&gt;-NNNN.pgm (the bitmaps in the .sub are not decoded)
 * and the times file &lt;outputPath&gt;.txt ("start:end;" in 90 kHz ticks). Returns the
 * extractor's codes: "4" done, "1" the files can't be opened, "3" no track or no cue in it.
 */
final class VobSubDecoder
{
	/** longest time a cue stays up when the next one starts later */
	private static final int MAX_CUE_MS = 3000;
	private static final int WIDTH = 240;
	private static final int HEIGHT = 32;

	private VobSubDecoder()
	{
	}

	static String getVobSub(String inputPath, String outputPath, String language, String fileNameExt)
	{
		List<List<Integer>> tracks = new ArrayList<List<Integer>>();
		List<String> ids = new ArrayList<String>();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(inputPath + ".idx"), "UTF-8"));
			try
			{
				String line;
				while ((line = reader.readLine()) != null)
				{
					line = line.trim();
					if (line.startsWith("id:") && line.contains("index:"))
					{
						ids.add(line.substring(3, line.indexOf(',')).trim());
						tracks.add(new ArrayList<Integer>());
					}
					else if (line.startsWith("timestamp:") && !tracks.isEmpty())
					{
						String t = line.substring("timestamp:".length(), line.indexOf(',')).trim();
						String[] f = t.split(":");
						int ms = ((Integer.parseInt(f[0]) * 60 + Integer.parseInt(f[1])) * 60
								+ Integer.parseInt(f[2])) * 1000 + Integer.parseInt(f[3]);
						tracks.get(tracks.size() - 1).add(ms);
					}
				}
			}
			finally
			{
				reader.close();
			}
		}
		catch (IOException | RuntimeException e)
		{
			return "1";
		}
		if (tracks.isEmpty())
		{
			return "3";
		}
		int track = ids.indexOf(language);
		List<Integer> times = tracks.get(track < 0 ? 0 : track);
		if (times.isEmpty())
		{
			return "3";
		}
		StringBuilder txt = new StringBuilder();
		try
		{
			for (int i = 0; i < times.size(); i++)
			{
				int start = times.get(i);
				int end = start + MAX_CUE_MS;
				if (i + 1 < times.size() && times.get(i + 1) < end)
				{
					end = times.get(i + 1);
				}
				txt.append(start * 90L).append(':').append(end * 90L).append(';');
				writePgm(new File(outputPath + "-" + String.format("%04d", i + 1) + ".pgm"));
			}
			OutputStream out = new FileOutputStream(outputPath + ".txt");
			try
			{
				out.write(txt.toString().getBytes("UTF-8"));
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			return "1";
		}
		return "4";
	}

	/** a light grey box with a white frame ("P5", single separators, 8-bit samples) */
	private static void writePgm(File file) throws IOException
	{
		byte[] pixels = new byte[WIDTH * HEIGHT];
		for (int y = 0; y < HEIGHT; y++)
		{
			for (int x = 0; x < WIDTH; x++)
			{
				boolean frame = x < 2 || y < 2 || x >= WIDTH - 2 || y >= HEIGHT - 2;
				pixels[y * WIDTH + x] = (byte) (frame ? 255 : 200);
			}
		}
		OutputStream out = new FileOutputStream(file);
		try
		{
			out.write(("P5\n" + WIDTH + " " + HEIGHT + "\n255\n").getBytes("US-ASCII"));
			out.write(pixels);
		}
		finally
		{
			out.close();
		}
	}
}
