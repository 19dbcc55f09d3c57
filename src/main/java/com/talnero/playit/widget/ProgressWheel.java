/*
 * Draws a busy ring: onDraw paints a full rim circle and, while the spinning flag is on, an arc
 * whose start angle moves with elapsed uptime and whose length swells and shrinks each cycle. Each
 * spinning frame then asks for the next, so drawing keeps itself going until stopSpinning clears
 * the flag. onSizeChanged must have set circleBounds before a draw is useful. Sizes, colours and
 * speeds come from XML attributes with dp defaults, and only the spinning flag survives saved
 * instance state.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talnero.playit.WheelSavedStateCreator;
import com.ushasdit.badoink.player.R;

/** A round busy indicator: an arc turning over a faint rim while spinning. */
public class ProgressWheel extends View {
    private int circleRadius;
    private boolean fillRadius;
    private int barWidth;
    private int rimWidth;
    private int barColor = 0xAA000000;
    private int rimColor = 0x00FFFFFF;
    /** Degrees a second. */
    private float spinSpeed = 230f;
    /**
     * Half the swell-and-shrink period in ms; one full cycle of the arc length is twice this, 920
     * ms by default.
     */
    private int barSpinCycleTime = 460;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circleBounds = new RectF();

    private boolean spinning;
    /**
     * Start of the arc in degrees, kept in [0, 360) by onDraw and set back to 0 when stopped.
     */
    private float angle;
    /**
     * Uptime in ms of the last frame; onDraw measures the elapsed time from it, so it must be
     * refreshed whenever spinning starts.
     */
    private long lastTime;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        circleRadius = dp(28);
        barWidth = dp(4);
        rimWidth = dp(4);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ProgressWheel);
        circleRadius = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_circleRadius, circleRadius);
        fillRadius = attributes.getBoolean(R.styleable.ProgressWheel_fillRadius, false);
        barWidth = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_barWidth, barWidth);
        rimWidth = attributes.getDimensionPixelSize(R.styleable.ProgressWheel_rimWidth, rimWidth);
        // The attribute is in full turns a second: the default goes in as 230/360 turns and the
        // result is scaled by 360, so an attribute of 1.0 gives 360 degrees a second.
        spinSpeed = attributes.getFloat(R.styleable.ProgressWheel_spinSpeed, spinSpeed / 360f) * 360f;
        barSpinCycleTime = attributes.getInt(R.styleable.ProgressWheel_barSpinCycleTime, barSpinCycleTime);
        barColor = attributes.getColor(R.styleable.ProgressWheel_barColor, barColor);
        rimColor = attributes.getColor(R.styleable.ProgressWheel_rimColor, rimColor);
        // Starting indeterminate needs no spin() call, because lastTime is set below before any
        // frame is drawn.
        spinning = attributes.getBoolean(R.styleable.ProgressWheel_progressIndeterminate, false);
        attributes.recycle();
        barPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStyle(Paint.Style.STROKE);
        lastTime = SystemClock.uptimeMillis();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void spin() {
        // Resetting the clock first keeps the time spent stopped from being added to angle as one
        // jump on the next frame.
        lastTime = SystemClock.uptimeMillis();
        spinning = true;
        invalidate();
    }

    public void stopSpinning() {
        spinning = false;
        angle = 0f;
        invalidate();
    }

    public boolean isSpinning() {
        return spinning;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 the defaults give 28 * 2 + 4 = 60 px plus padding; resolveSize lets an
        // exact or smaller parent spec win.
        int size = circleRadius * 2 + barWidth;
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        int height = h - getPaddingTop() - getPaddingBottom();
        // The ring fits in twice the radius less both bar widths, capped by the content box: with
        // defaults at density 1 that is min(60, 48) = 48 px, centred so left = padding + 6.
        // fillRadius instead takes the smaller content side less twice the bar width.
        int diameter = Math.min(Math.min(width, height), circleRadius * 2 - barWidth * 2);
        if (fillRadius) {
            diameter = Math.min(width, height) - barWidth * 2;
        }
        float left = getPaddingLeft() + (width - diameter) / 2f;
        float top = getPaddingTop() + (height - diameter) / 2f;
        circleBounds.set(left, top, left + diameter, top + diameter);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        rimPaint.setColor(rimColor);
        rimPaint.setStrokeWidth(rimWidth);
        // Start 360 with sweep 360 draws the whole circle, so the rim shows whether or not the
        // wheel spins.
        canvas.drawArc(circleBounds, 360, 360, false, rimPaint);
        if (!spinning) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // The angle moves by elapsed ms times degrees a second / 1000: a 16 ms frame at 230
        // degrees a second adds 3.68 degrees.
        angle = (angle + (now - lastTime) * spinSpeed / 1000f) % 360f;
        lastTime = now;
        // the arc swells and shrinks once a cycle
        float phase = (now % (barSpinCycleTime * 2)) / (float) (barSpinCycleTime * 2);
        // phase runs from 0 to 1 over twice barSpinCycleTime ms, so the sweep goes from 16 degrees
        // at the cycle's ends to 270 in its middle, 460 ms in with the default.
        float sweep = 16f + 254f * (float) Math.abs(Math.sin(Math.PI * phase));
        barPaint.setColor(barColor);
        barPaint.setStrokeWidth(barWidth);
        // The -90 offset puts angle 0 at the top, since the canvas measures arcs from three
        // o'clock.
        canvas.drawArc(circleBounds, angle - 90, sweep, false, barPaint);
        // Only the spinning path asks for another frame, which is what ends the loop once spinning
        // turns off.
        postInvalidateOnAnimation();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only the flag is saved; the angle is not, so a restored wheel in a new view starts its
        // arc from 0.
        WheelSavedState state = new WheelSavedState(super.onSaveInstanceState());
        state.spinning = spinning;
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // State of any other type goes straight to super.
        if (!(state instanceof WheelSavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        WheelSavedState saved = (WheelSavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        // Only a saved true starts spinning; a saved false leaves the flag as it is, which the XML
        // attribute may already have turned on.
        if (saved.spinning) {
            spin();
        }
    }

    /** The wheel's saved state: whether it was spinning. */
    public static class WheelSavedState extends BaseSavedState {
        /**
         * Reading must follow the same order as writeToParcel below: the super state, then one
         * byte.
         */
        public static final Parcelable.Creator<WheelSavedState> CREATOR = new WheelSavedStateCreator();
        boolean spinning;

        WheelSavedState(Parcelable superState) {
            super(superState);
        }

        public WheelSavedState(Parcel in, Object unused) {
            super(in);
            // Any non-zero byte reads as spinning.
            spinning = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte((byte) (spinning ? 1 : 0));
        }
    }
}
