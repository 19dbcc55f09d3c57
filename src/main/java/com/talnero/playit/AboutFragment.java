package com.talnero.playit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AboutFragment extends BaseFragment {
    private View.OnClickListener clickListener = new AboutClickListener(this);
    private TextView versionView;
    /**
     * Click counter that AboutResetHandler sets back to 0 on any message.
     */
    int clickGuard = 0;
    private Handler resetHandler = new AboutResetHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(com.facebook.R.bool.abc_action_bar_embed_tabs, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before loadVersion, which uses versionView.
        bindViews(view);
        loadVersion();
    }

    private void loadVersion() {
        // When detached this returns before the listener is attached, so the version text stays
        // unclickable.
        if (getActivity() == null) {
            return;
        }
        // If the package lookup fails, the text is left as it is but the listener is still
        // attached.
        try {
            PackageInfo pi = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), 16384);
            versionView.setText("V " + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        versionView.setOnClickListener(new AboutVersionClickListener(this));
    }

    private void bindViews(View view) {
        versionView = (TextView) view.findViewById(com.facebook.R.layout.com_facebook_login_fragment);
        bindClickListener(view.findViewById(com.facebook.R.layout.com_facebook_tooltip_bubble));
        bindClickListener(view.findViewById(com.facebook.R.layout.messenger_button_send_blue_round));
        bindClickListener(view.findViewById(com.facebook.R.layout.messenger_button_send_blue_large));
        bindClickListener(view.findViewById(com.facebook.R.layout.com_facebook_smart_device_dialog_fragment));
        bindClickListener(view.findViewById(com.facebook.R.layout.messenger_button_send_blue_small));
        bindClickListener(view.findViewById(com.facebook.R.layout.messenger_button_send_white_large));
    }

    /**
     * Views missing from the layout are skipped, so a layout without one of these buttons does not
     * crash.
     */
    private void bindClickListener(View view) {
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }
}
