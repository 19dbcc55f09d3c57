package com.talnero.playit.play.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Every constructor calls the abstract initView. A subclass's initView therefore runs before that
 * subclass's own field initializers and constructor body.
 */
public abstract class BaseProgressControlBar extends FrameLayout {
    public BaseProgressControlBar(Context context) {
        super(context);
        initView(context);
    }

    public BaseProgressControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseProgressControlBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public abstract void setProgress(int progress);

    protected abstract void initView(Context context);
}
