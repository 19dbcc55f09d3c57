/*
 * Base for confirm dialogs: subclasses supply onOkClick and onCancelClick, and this class inflates
 * a shared layout, fills the title, content and button labels from the fragment arguments and
 * wires the click listeners. Arguments are read in onCreate and applied in onCreateView through
 * bindViews, so setButtonMode must be called before the view is created to take effect. A
 * framework cancel reaches onCancelClick through onCancel, and a tap on the main view dismisses
 * unless interceptsDismiss returns true.
 */
package com.talnero.playit;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class BaseConfirmDialog extends AnimatedDialogFragment {
    private String cancelText;
    private String content;
    protected FrameLayout customViewContainer;
    protected View mainView;
    protected TextView okButton;
    private String okText;
    private String title;
    protected TextView contentView;
    protected View contentFrame;
    protected TextView titleView;
    protected TextView cancelButton;
    /**
     * Read only in bindViews; stays TWOBUTTON unless setButtonMode is called before onCreateView.
     */
    private ButtonMode buttonMode = ButtonMode.TWOBUTTON;
    /**
     * When true, onCreateDialog adds the fullscreen and keep-screen-on flags to the dialog window.
     */
    private boolean fullScreen = false;

    public abstract void onCancelClick();

    public abstract void onOkClick();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the texts stay null, so bindViews hides the title and content and
        // keeps the layout's default button labels; the translucent no-title style is also applied
        // only when arguments exist.
        if (bundle != null) {
            this.title = bundle.getString("title");
            this.content = bundle.getString("content");
            this.okText = bundle.getString("ok_text");
            this.cancelText = bundle.getString("cancel_text");
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.ushasdit.badoink.player.R.layout.common_fragment_dialog, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (this.fullScreen) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            lp.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            dialog.getWindow().setAttributes(lp);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Runs after the framework cancel, such as a back press, so subclasses receive that cancel
        // through onCancelClick.
        onCancelClick();
    }

    /**
     * customViewContainer is assigned in bindViews, so this may only be called after onCreateView;
     * each call makes the container visible and appends one more child.
     */
    protected void addCustomView(View view) {
        this.customViewContainer.setVisibility(View.VISIBLE);
        this.customViewContainer.addView(view);
    }

    protected void addCustomView(View view, FrameLayout.LayoutParams params) {
        this.customViewContainer.setVisibility(View.VISIBLE);
        this.customViewContainer.addView(view, params);
    }

    public void setButtonMode(ButtonMode buttonMode) {
        this.buttonMode = buttonMode;
    }

    private void bindViews(View view) {
        this.mainView = view.findViewById(com.ushasdit.badoink.player.R.id.mainview);
        this.contentFrame = view.findViewById(com.ushasdit.badoink.player.R.id.content_frame);
        this.titleView = (TextView) view.findViewById(com.ushasdit.badoink.player.R.id.dialog_title);
        this.contentView = (TextView) view.findViewById(com.ushasdit.badoink.player.R.id.content);
        this.customViewContainer = (FrameLayout) view.findViewById(com.ushasdit.badoink.player.R.id.custom_view);
        this.okButton = (TextView) view.findViewById(com.ushasdit.badoink.player.R.id.quit_ok);
        this.cancelButton = (TextView) view.findViewById(com.ushasdit.badoink.player.R.id.quit_cancel);
        // A null or empty title hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(this.title)) {
            this.titleView.setVisibility(View.GONE);
        } else {
            this.titleView.setText(this.title);
        }
        if (TextUtils.isEmpty(this.content)) {
            this.contentView.setVisibility(View.GONE);
        } else {
            this.contentView.setText(this.content);
        }
        switch (this.buttonMode) {
            case TWOBUTTON:
                // An empty okText or cancelText keeps the label set in the layout.
                if (!TextUtils.isEmpty(this.okText)) {
                    this.okButton.setText(this.okText);
                }
                if (!TextUtils.isEmpty(this.cancelText)) {
                    this.cancelButton.setText(this.cancelText);
                    break;
                }
                break;
            case ONEBUTTON:
                if (!TextUtils.isEmpty(this.okText)) {
                    this.okButton.setText(this.okText);
                }
                // ONEBUTTON hides only the cancel button, while NOBUTTON below hides the whole
                // bottom bar; click listeners are still attached to both buttons in every mode.
                this.cancelButton.setVisibility(View.GONE);
                break;
            case NOBUTTON:
                this.mainView.findViewById(com.ushasdit.badoink.player.R.id.bottomView).setVisibility(View.GONE);
                break;
        }
        // The main view's listener checks interceptsDismiss before dismissing.
        this.mainView.setOnClickListener(new OutsideClickListener(this));
        this.okButton.setOnClickListener(new ConfirmClickListener(this));
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Returns false, so a tap on the main view dismisses the dialog; a subclass returns true to
     * keep it open.
     */
    public boolean interceptsDismiss() {
        return false;
    }

    /**
     * Like setContentText, this needs the views bound by onCreateView and does not change
     * visibility, so text set here stays hidden if bindViews hid the view.
     */
    protected void setTitleText(String title) {
        this.titleView.setText(title);
    }

    protected void setContentText(String content) {
        this.contentView.setText(content);
    }
}
