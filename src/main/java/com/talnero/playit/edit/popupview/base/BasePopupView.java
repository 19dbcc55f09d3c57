/*
 * Abstract FrameLayout base for popups that holds an optional PopupNextListener, an int video
 * state and empty onShow/onHide hooks; subclasses must supply a gravity and a title setter.
 */
package com.talnero.playit.edit.popupview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talnero.playit.PopupNextListener;

public abstract class BasePopupView extends FrameLayout {
    private PopupNextListener nextListener;

    private int videoState;

    public BasePopupView(Context context) {
        super(context);
    }

    public BasePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BasePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void setOnPopupNextListener(PopupNextListener next) {
        nextListener = next;
    }

    /**
     * Both notify methods do nothing until setOnPopupNextListener has been called; notifyDismiss
     * sends the same callback with null instead of a view.
     */
    public final void notifyNext(BasePopupView nextView) {
        if (nextListener != null) {
            nextListener.onPopupNext(nextView);
        }
    }

    public void notifyDismiss() {
        if (nextListener != null) {
            nextListener.onPopupNext(null);
        }
    }

    public void onShow() {
    }

    public void onHide() {
    }

    /**
     * Stores any int without checking; the private field is read back only through getVideoState.
     */
    public void setVideoState(int state) {
        videoState = state;
    }

    public int getVideoState() {
        return videoState;
    }

    public abstract int getGravity();

    public abstract void setTitle(String text);
}
