/*
 * Draws a pill-shaped on/off switch onto the canvas from CompoundButton's checked state, which
 * onDraw reads on each draw; the thumb jumps to the track's end with no animation. The listener is
 * kept in a field as well as passed to super, so setCheckedImmediately can detach it and put it
 * back around setChecked. An optional switchThumb drawable takes the place of the plain white
 * circle.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CompoundButton;

import com.ushasdit.badoink.player.R;

/**
 * An on/off switch: a rounded track (green when on, grey when off) with a round thumb at its end.
 * A tap or setChecked tells the listener; setCheckedImmediately only sets the state.
 */
public class SwitchButton extends CompoundButton {
    private static final int COLOR_ON = 0xFF4CAF50;
    private static final int COLOR_OFF = 0xFFBDBDBD;
    private static final int COLOR_THUMB = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * Null when the attribute is absent; onDraw then draws a circle instead.
     */
    private Drawable thumbDrawable;
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton);
        thumbDrawable = attributes.getDrawable(R.styleable.SwitchButton_switchThumb);
        attributes.recycle();
        setClickable(true);
        setFocusable(true);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    /** Sets the state without telling the listener. */
    public void setCheckedImmediately(boolean checked) {
        // Order matters: the listener is taken off first so setChecked's change notice finds none,
        // and goes back on only afterwards.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A fixed 48 by 28 dp content box plus padding, unless the parent's spec says otherwise.
        int width = resolveSize(dp(48) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(dp(28) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // Padding can leave no content box; drawing is then skipped.
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        if (!isEnabled()) {
            // setColor also sets alpha, so this half opacity reaches the track only: the thumb's
            // setColor below makes the paint opaque again, and the next draw resets the track
            // colour.
            paint.setAlpha(128);
        }
        // A corner radius of half the height turns both ends into semicircles.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);

        // With a 28 px content height the inset is 2.8 px and the thumb 22.4 px across; when on,
        // its left edge sits 25.2 px in from the right.
        float inset = height * 0.1f;
        float diameter = height - 2 * inset;
        float thumbLeft = isChecked() ? right - inset - diameter : left + inset;
        if (thumbDrawable != null) {
            // The int casts truncate, so the drawable's bounds can sit up to a pixel off the drawn
            // circle's position.
            thumbDrawable.setBounds((int) thumbLeft, (int) (top + inset),
                    (int) (thumbLeft + diameter), (int) (top + inset + diameter));
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(COLOR_THUMB);
            canvas.drawCircle(thumbLeft + diameter / 2, top + height / 2, diameter / 2, paint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
