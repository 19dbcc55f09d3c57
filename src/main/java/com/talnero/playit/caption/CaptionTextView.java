/*
 * TextView that renders text captions using style options from ConfigUtils. showPosition fetches
 * the caption's HTML text at a position, converts it to plain text and applies size, alignment and
 * text. onDraw paints the text twice, first as a black stroke and then filled in the chosen color,
 * so the glyphs appear outlined. refresh reloads the style and reapplies the current position and
 * line spacing. Construction calls refresh, so style is set before onDraw or applyText read it.
 */
package com.talnero.playit.caption;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.AppContext;
import com.talnero.playit.Caption;
import com.talnero.playit.CaptionOptions;
import com.talnero.playit.ConfigUtils;

import java.lang.reflect.Field;

public class CaptionTextView extends TextView { 
	private Caption caption;
	private CaptionOptions style;
	private Context context;
	private int position;
	private int maxPosition;
	private boolean outlined = true;
	
	public CaptionTextView(Context context) {
		super(context);
		init(context);
	}
	
	public CaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
	
	public CaptionTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		
		refresh();
	}
	
	public void refresh() {
		style = ConfigUtils.getCaptionOptions();
		showPosition(position);
		applyLineSpacing(style.getLineSpacing());
	}
	
	private void applyLineSpacing(int lineSpacing) {
		// The preference is passed as the multiplier with no added spacing, so a value of 2 gives
		// double line spacing.
		this.setLineSpacing(0, lineSpacing);
	}
	
	public void setCaption(Caption caption) {
		this.caption = caption;
		if(caption!=null && caption.failed)
		{
			maxPosition  =  caption.getDuration(); 
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		//reset Paint
		final Paint paint = getPaint();
		paint.setAntiAlias(true);
		// The bold flag selects bold and the italic flag selects italic, giving one of four
		// typefaces.
		if(style.getBold()&&style.getItalic())
		{
		  paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
		}
		else if(style.getBold())
		{
			paint.setTypeface(Typeface.DEFAULT_BOLD);
		}
		else if(style.getItalic())
		{
		     paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));
		}
		else
		{
			paint.setTypeface(Typeface.DEFAULT);
		}
		paint.setUnderlineText(style.getUnderline());

		// Without outlining, the text is drawn once in the view's own color.
		if (!outlined) {
			super.onDraw(canvas);
			return;
		}

		int textColor = Color.BLACK;
		// TextView's drawing sets the paint color from its current text color, so the color is
		// written into the private mCurTextColor field as well as into the paint.
		setTextColorUseReflection(paint, textColor);

		// This pass draws only the black outline, at the style's stroke width.
		paint.setStrokeWidth(style.getStrokeWidth());
		paint.setStyle(Paint.Style.STROKE);
		super.onDraw(canvas);

		// The second pass fills over the stroke with zero width, leaving the black outline visible
		// only where the stroke reaches past the glyph edges.
		textColor = colorFor(style.getColorCode());
		setTextColorUseReflection(paint, textColor);

		paint.setStrokeWidth(0);
		paint.setStyle(Paint.Style.FILL);
		super.onDraw(canvas);
	}

	private void setTextColorUseReflection(Paint paint, int color){  
	    Field textColorField;  
	    try {  
	        // Reflection failures are only printed, and the paint color below is set in every
	        // case.
	        textColorField = TextView.class.getDeclaredField("mCurTextColor");  
	        textColorField.setAccessible(true);  
	        textColorField.set(this, color);  
	        textColorField.setAccessible(false);  
	    } catch (NoSuchFieldException e) {  
	        e.printStackTrace();  
	    } catch (IllegalArgumentException e) {  
	        e.printStackTrace();  
	    } catch (IllegalAccessException e) {  
	        e.printStackTrace();  
	    }  
	    paint.setColor(color);  
	} 
	
	private void setTextViewShadowColor(int color) {
		RectF oval=new RectF();

		oval.bottom=getResources().getDimensionPixelSize(R.dimen.caption_shadow_radius);
		oval.left=getResources().getDimensionPixelSize(R.dimen.caption_shadow_radius);
		oval.right=getResources().getDimensionPixelSize(R.dimen.caption_shadow_radius);
		oval.bottom=getResources().getDimensionPixelSize(R.dimen.caption_shadow_radius);

		setShadowLayer(oval.bottom, oval.left, oval.right, color);
	}
	
	public void showPosition(int position) {
		this.position = position;

		if (caption == null)
			return;

		// A failed caption shows the load error once, after playback passes its recorded duration.
		if(caption.failed && position>maxPosition)
		{
			Toast.makeText(context, context.getString(com.ushasdit.badoink.player.R.string.play_subtitle_load_error), Toast.LENGTH_SHORT).show();
			caption.failed = false;
		}
		
		String text = caption.getTextAt(this.position,true);
		// fromHtml parses the markup and toString drops its styling; the replace turns any literal
		// "<br />" still in the plain text into a newline.
		Spanned spanned = Html.fromHtml(text);
		CharSequence seq = spanned.toString().replace("<br />", "\n");
		applyText(seq);
	}

	private void applyText(CharSequence text) {
		// Empty text clears the view without touching size or gravity.
		if (TextUtils.isEmpty(text)) {
			setText(text);
			return;
		}
		// The size comes from the style's size step and is applied in pixels, matching the pixel
		// value getTextSizeFor returns.
		setTextSize(TypedValue.COMPLEX_UNIT_PX,getTextSizeFor(context, style.getSizeStep()));
		// 11 aligns to the start, 13 to the end, anything else centers
		switch (style.getAlignment()) {
		case 11:
			setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
			break;
		case 13:
			setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
			break;
		default:
			setGravity(Gravity.CENTER);
			break;
		}

		setText(text);
	}
	
	/**
	 * Maps a size step to a dimension resource: 1 gives small, 3 big and 4 bigger. Any other
	 * value, 2 included, gives normal.
	 */
	public int getTextSizeFor(Context context, int preference) {
		Resources res = context.getResources();
		int id;
		switch (preference) {
		case 4:
			id = R.dimen.caption_text_size_bigger;
			break;
		case 1:
			id = R.dimen.caption_text_size_small;
			break;
		case 3:
			id = R.dimen.caption_text_size_big;
			break;
		default:
			id = R.dimen.caption_text_size_normal;
			break;
		}
		return res.getDimensionPixelSize(id);
	}

	/**
	 * Maps a color code to a color resource: 6 red, 7 green, 8 blue, 9 purple and 10 orange. Any
	 * other code gives white. Resources come from the application instance, so no view context is
	 * needed.
	 */
	private static int colorFor(int colorSpec) {
		int color = Color.WHITE;
		switch (colorSpec) {
		case 6:
			color = AppContext.getInstance().getResources().getColor(
					com.ushasdit.badoink.player.R.color.subtext_red_color);
			break;
		case 7:
			color = AppContext.getInstance().getResources().getColor(
					com.ushasdit.badoink.player.R.color.subtext_green_color);
			break;
		case 8:
			color = AppContext.getInstance().getResources().getColor(
					com.ushasdit.badoink.player.R.color.subtext_blue_color);
			break;
		case 10:
			color = AppContext.getInstance().getResources().getColor(
					com.ushasdit.badoink.player.R.color.subtext_orange_color);
			break;
		case 9:
			color = AppContext.getInstance().getResources().getColor(
					com.ushasdit.badoink.player.R.color.subtext_purple_color);
			break;
		}
		return color;
	}

}
