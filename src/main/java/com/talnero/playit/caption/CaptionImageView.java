/*
 * ImageView that shows bitmap captions for a playback position. showPosition starts a
 * VobSubLoadTask when the position lies within 500 ms after one of the caption's start times. It
 * then looks up the caption text at that position and shows the bitmap stored under that text in
 * bitmapCache. The view hides itself when no text applies, and nothing happens until setCaption
 * has supplied a caption.
 */
package com.talnero.playit.caption;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.talnero.playit.Caption;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VobSubLoadTask;
import com.ushasdit.badoink.player.R;

import java.util.HashMap;
import java.util.Map;

public class CaptionImageView extends ImageView { 
	private Caption caption;
	public Map<String, Bitmap> bitmapCache = new HashMap<>();
	private long lastTime = 0;
	private Context context;
	private int duration;
	public Bitmap placeholder = null;
	private long shownAt = 0;

	private int position;

	public static int getPosition(CaptionImageView view) {
		return view.position;
	}

	public static long setLastTime(CaptionImageView view, long lastTime) {
		view.lastTime = lastTime;
		return lastTime;
	}

	public static Caption getCaption(CaptionImageView view) {
		return view.caption;
	}

	public static long getLastTime(CaptionImageView view) {
		return view.lastTime;
	}

	public CaptionImageView(Context context) {
		super(context);
		init(context);
	}
	
	public CaptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
	
	public CaptionImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		
		refresh();
	}
	
	public void refresh() {
		showPosition(position);
	}
	
	public void setCaption(Caption caption) {
		this.caption = caption;
		// A caption whose load failed records its duration, so showPosition can report the failure
		// once playback passes that point.
		if(caption!=null && caption.failed)
		{
			duration  =  caption.getDuration(); 
		}
	}
	
	public void showPosition(int position) {
		this.position = position;

		if (caption == null)
			return;

		// Clearing failed makes the error toast appear only once.
		if(caption.failed && position>duration)
		{
			Toast.makeText(context, context.getString(R.string.play_subtitle_load_error), Toast.LENGTH_SHORT).show();
			caption.failed = false;
		}

		// Load the images when the position is within 500 ms after a start time
		int wants = position;
		// The first start time at or before the position, and less than 500 ms before it, triggers
		// one load and ends the scan. For example, position 1200 with start time 1000 loads, since
		// 1200 < 1500.
		for (int at: caption.sortedStartTimes) {
			if (wants < at) {
				continue;
			}
			if (wants < at + 500) {
				TaskRunner.execute(new VobSubLoadTask(this));
				break;
			}
		}

		String text = caption.getTextAt(position, false);

		if (TextUtils.isEmpty(text)) {
			this.setVisibility(View.GONE);
			// A nonzero shownAt means a bitmap was displayed, so on hiding, its on-screen time is
			// logged and the marker is cleared.
			if(this.shownAt !=0)
			{
				Log.i("FormatVobSub","showtime=====>"+(System.currentTimeMillis()-this.shownAt)+"/ms");
				this.shownAt = 0;
			}
		} else {
			this.setVisibility(View.VISIBLE);
			// Each cached bitmap is shown once and then removed, so a later call with the same
			// text leaves the current image in place.
			if(this.bitmapCache.size()>0 && this.bitmapCache.get(text)!=null)
			{
				this.shownAt = System.currentTimeMillis();
				this.setImageBitmap(this.bitmapCache.get(text));
				this.bitmapCache.remove(text);
			}
		}
	}
}
