/*
 * Guesses a subtitle file's character set with juniversalchardet and keeps a list of extensions.
 * detectCharset feeds the file to a UniversalDetector in 4096-byte blocks until end of file or
 * until the detector is done, then maps the name through Charset.forName to get Java's canonical
 * name. Any failure, such as a missing file or an unsupported name, prints the stack trace and
 * returns null, and CaptionManager then uses UTF-8.
 */
package com.talnero.playit;

import org.mozilla.universalchardet.UniversalDetector;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class SubtitleUtils
{
	/**
	 * Six entries, fewer than CaptionManager.SUBTITLE_EXTENSIONS.
	 */
	public static List<String> SUPPORTED_EXTENSIONS = new ArrayList<String>();
	static
	{
		SUPPORTED_EXTENSIONS.add(".ass");
		SUPPORTED_EXTENSIONS.add(".ssa");
		SUPPORTED_EXTENSIONS.add(".scc");
		SUPPORTED_EXTENSIONS.add(".srt");
		SUPPORTED_EXTENSIONS.add(".stl");
		SUPPORTED_EXTENSIONS.add(".ttml");
	}
	
	public static String detectCharset(String filePath)
	{
        String detectedCharset = null;
        UniversalDetector detector = new UniversalDetector(null);
        File subFile = new File(filePath);
        Charset charset = null;
        try
        {
            InputStream in = new FileInputStream(subFile);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0 && !detector.isDone())
            {
                detector.handleData(buf, 0, n);
            }
            in.close();
            detector.dataEnd();
            if (detector.getDetectedCharset() != null)
            {
                charset = Charset.forName(detector.getDetectedCharset());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (charset != null)
        {
            detectedCharset = charset.name();
        }
        return detectedCharset;
	}
}
