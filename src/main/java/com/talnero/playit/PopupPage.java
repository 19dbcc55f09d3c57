/*
 * Shows one popup view at a time in a frame and swaps it when the popup calls onPopupNext. It
 * reports to a MenuCallback: onShow once the activity exists, onConfirm when a popup ends the
 * chain, and onDismiss when the view is torn down any other way. The confirmed flag separates
 * those two endings. Closing goes through PopupFragmentActivity when that is the host, and
 * otherwise removes the fragment.
 */
package com.talnero.playit;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talnero.playit.edit.popupview.base.BasePopupView;
import com.ushasdit.badoink.player.R;

/**
 * A page laid over the screen that shows one popup view over a dimmed mask. A popup may hand over
 * to the next one (notifyNext) or end the chain (notifyDismiss); a tap on the mask or the back key
 * closes it.
 */
public class PopupPage extends BaseFragment implements PopupNextListener, View.OnClickListener {
    private View contentView;
    private MenuCallback callback;
    private FrameLayout popupFrame;
    private boolean confirmed;

    public PopupPage(View content) {
        this.contentView = content;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_fragment_view, container, false);
        view.findViewById(R.id.bg_mask).setOnClickListener(this);
        popupFrame = (FrameLayout) view.findViewById(R.id.popup);
        // popupFrame must be assigned first, since showContent clears and fills it.
        showContent(contentView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering as the pending fragment lets close() hand dismissal to the activity.
        if (getActivity() instanceof PopupFragmentActivity) {
            ((PopupFragmentActivity) getActivity()).setPendingFragment(this);
        }
        if (callback != null) {
            callback.onShow();
        }
    }

    private void showContent(View content) {
        popupFrame.removeAllViews();
        if (content == null) {
            return;
        }
        // A view can have only one parent and addView throws if it already has one, so content
        // from an earlier layout is detached first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (content instanceof BasePopupView) {
            BasePopupView popup = (BasePopupView) content;
            // A popup chooses its own gravity and gets this page as its next-listener, which is
            // how it reaches onPopupNext.
            params.gravity = popup.getGravity();
            popup.setOnPopupNextListener(this);
            popup.onShow();
        }
        popupFrame.addView(content, params);
    }

    @Override
    public void onPopupNext(BasePopupView next) {
        if (contentView instanceof BasePopupView) {
            ((BasePopupView) contentView).onHide();
        }
        if (next == null) {
            // Set before close so onDestroyView, even if it runs during removal, counts this as a
            // confirmation and doesn't also report onDismiss.
            confirmed = true;
            close();
            if (callback != null) {
                callback.onConfirm();
            }
            return;
        }
        contentView = next;
        showContent(next);
    }

    /** A tap on the mask closes the page. */
    @Override
    public void onClick(View v) {
        close();
    }

    private void close() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PopupFragmentActivity
                && ((PopupFragmentActivity) activity).dismissPendingFragment()) {
            return;
        }
        // Reached when the host isn't a PopupFragmentActivity or its dismissPendingFragment
        // returned false.
        DeviceUtils.removeFragment(activity, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (popupFrame != null) {
            popupFrame.removeAllViews();
        }
        // A mask tap or any teardown without a final onPopupNext(null) is reported here as a
        // dismissal.
        if (!confirmed && callback != null) {
            callback.onDismiss();
        }
    }
}
