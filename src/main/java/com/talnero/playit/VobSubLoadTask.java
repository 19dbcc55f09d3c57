/*
 * Loads the VobSub image for a caption view's current position into a bitmap for caching. execute
 * reads the plain cue text at the position plus FormatVobSub.leadMs, uses it both as cache key and
 * as what PgmImageReader opens, and builds an ARGB_4444 bitmap when the size is positive. callback
 * stores the result under that key and logs elapsed milliseconds.
 */
package com.talnero.playit;

import android.graphics.Bitmap;
import android.util.Log;

import com.talnero.playit.caption.CaptionImageView;
import com.talnero.playit.caption.format.FormatVobSub;

public class VobSubLoadTask extends BackgroundTask
{
	final CaptionImageView view;
	int width, height;
	int[] pixels;
	String cacheKey;
	
	public VobSubLoadTask(CaptionImageView view)
	{
		this.view = view;
	}
	
	@Override
	public void execute()
	{
		cacheKey = CaptionImageView.getCaption(view).getTextAt(CaptionImageView.getPosition(view)+FormatVobSub.leadMs, false);
		// callback subtracts this timestamp to log the load time.
		CaptionImageView.setLastTime(view, System.currentTimeMillis());
		PgmImageReader reader = new PgmImageReader();
		reader.open(cacheKey);
		width = reader.getWidth();
		height = reader.getHeight();
		// No image: nothing is cached under this key
		view.placeholder = null;
		if (width > 0 && height > 0)
		{
			pixels = reader.readPixels(width, height, 5);
			view.placeholder = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
			view.placeholder.setPixels(pixels, 0, width, 0, 0, width, height);
		}
	}

	@Override
	public void callback(Exception exception)
	{
		view.bitmapCache.put(cacheKey, view.placeholder);
		Log.e("FormatVobSub", "loadtime=====>" + (System.currentTimeMillis() - CaptionImageView.getLastTime(view))+"/ms");
	}
}
