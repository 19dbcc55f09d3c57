/*
 * Base class for dialog-style popups that inflates one shared layout into itself, holding a title,
 * a message, an optional custom content frame and ok/cancel buttons. Every constructor runs init,
 * which inflates the layout and binds the view fields, so the setters and inflateCustomView work
 * only after construction. Both buttons share one DialogClickListener built with this view, and
 * subclasses supply onOkClick and onCancelClick.
 */
package com.talnero.playit.edit.popupview.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnero.playit.DialogClickListener;
import com.ushasdit.badoink.player.R;

public abstract class BaseDialogPopupView extends BasePopupView {
    public TextView titleView;
    public TextView contentView;
    public TextView okView;
    public TextView cancelView;
    private FrameLayout contentLayout;
    private View operateView;

    public BaseDialogPopupView(Context context) {
        super(context);
        init(context, this);
    }

    public BaseDialogPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public BaseDialogPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, this);
    }

    /**
     * Called from each constructor, so an override runs before the subclass's own field
     * initializers.
     */
    public void init(Context context, ViewGroup parentView) {
        initViews(context, parentView);
    }

    /**
     * Makes the custom frame visible and inflates layoutId into it; View.inflate with a root
     * attaches the new views and returns that root, so the result is the frame, not the inflated
     * child.
     */
    public View inflateCustomView(Context context, int layoutId) {
        contentLayout.setVisibility(VISIBLE);
        return inflate(context, layoutId, contentLayout);
    }

    @Override
    public void setTitle(String text) {
        // Null or empty text hides the title; non-empty text only sets it and leaves visibility as
        // it is.
        if (TextUtils.isEmpty(text)) {
            titleView.setVisibility(GONE);
        } else {
            titleView.setText(text);
        }
    }

    public void setContent(String text) {
        if (TextUtils.isEmpty(text)) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setText(text);
        }
    }

    public void setOKText(String text) {
        okView.setText(text);
    }

    public void setOKText(int strId) {
        okView.setText(getResources().getString(strId));
    }

    public void setCancelVisible(boolean visible) {
        cancelView.setVisibility(visible ? VISIBLE : GONE);
    }

    public View getOperateView() {
        return operateView;
    }

    public void setOkEnable(boolean enable) {
        okView.setEnabled(enable);

        // The text color switches with the enabled flag: the black color list when enabled, the
        // content text color list when disabled.
        okView.setTextColor(enable ? getResources().getColorStateList(R.color.common_text_color_black)
                : getResources().getColorStateList(R.color.common_content_text_color));
    }

    abstract public void onOkClick();

    abstract public void onCancelClick();

    /**
     * Assigned before the constructor body calls init, because field initializers run right after
     * super returns, so initViews attaches a non-null listener.
     */
    private OnClickListener clickListener = new DialogClickListener(this);

    private void initViews(Context context, ViewGroup container) {
        View rootView = inflate(context, R.layout.common_popup_view, container);
        contentLayout = (FrameLayout) rootView.findViewById(R.id.custom_view);
        titleView = (TextView) rootView.findViewById(R.id.dialog_title);
        contentView = (TextView) rootView.findViewById(R.id.content);
        operateView = rootView.findViewById(R.id.bottomView);
        okView = (TextView) rootView.findViewById(R.id.quit_ok);
        cancelView = (TextView) rootView.findViewById(R.id.quit_cancel);

        okView.setOnClickListener(clickListener);
        cancelView.setOnClickListener(clickListener);
    }
}
