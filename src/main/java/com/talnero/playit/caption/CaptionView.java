/*
 * FrameLayout that inflates a text caption view and an image caption view, and forwards refresh,
 * setCaption and showPosition to whichever one captionType selects. Image captions are the
 * default. setCaptionType changes visibility only for 1 or 2, and any other value makes the
 * forwarding methods do nothing. A caption reaches only the child selected at the time of
 * setCaption, so after changing type, setCaption must be called again.
 */
package com.talnero.playit.caption;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talnero.playit.Caption;
import com.ushasdit.badoink.player.R;

public class CaptionView extends FrameLayout {
	private CaptionTextView textView;
	private CaptionImageView imageView;
	// 1 shows text captions, 2 shows image captions
	private int captionType = 2;

	public CaptionView(Context context) {
		super(context);
		init(context);
	}

	public CaptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CaptionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LayoutInflater.from(context).inflate(R.layout.play_caption_view, this);

		textView = (CaptionTextView) findViewById(R.id.play_caption_text);
		imageView = (CaptionImageView) findViewById(R.id.play_acption_image);

		// The view sets its own layout params: full width, wrapped height and centered.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.CENTER;
		setLayoutParams(params);
	}
	
	public void setCaptionType(int type) {
		captionType = type;
		if (captionType == 1) {
			textView.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
		} else if (captionType == 2) {
			textView.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
		}
	}

	public void refresh() {
		if (captionType == 1) {
			textView.refresh();
		} else if (captionType == 2) {
			imageView.refresh();
		}
	}

	public void setCaption(Caption caption) {
		if (captionType == 1) {
			textView.setCaption(caption);
		} else if (captionType == 2) {
			imageView.setCaption(caption);
		}
	}

	public void showPosition(int position) {
		if (captionType == 1) {
			textView.showPosition(position);
		} else if (captionType == 2) {
			imageView.showPosition(position);
		}
	}
	
	/**
	 * Always delegates to the text view, whichever type is showing, since the lookup reads only
	 * resources.
	 */
	public int getTextSizeFor(Context context, int preference) {
		return textView.getTextSizeFor(context, preference);
	}
}
