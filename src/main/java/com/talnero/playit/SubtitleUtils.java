package com.talnero.playit;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class SubtitleUtils
{
	/**
	 * Only six formats; .smi, .vtt and .idx are absent here.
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
	
	/**
	 * Returns the detected charset name. It returns null when detection finds nothing or throws;
	 * the exception is printed, not rethrown.
	 */
	public static String detectCharset(String filePath)
	{
        String detectedCharset = null;
        ckv detector = ckv.a();
        detector.a(new cky(false));
        detector.a(ckx.a());
        detector.a(ckt.a());
        detector.a(ckz.a());
        File subFile = new File(filePath);
        Charset c = null;
        try
        {
            c = detector.a(subFile.toURI().toURL());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        if (c != null)
        {
            detectedCharset = c.name();
        }
        return detectedCharset;
	}
}
