/*
 * Shows the about screen: it inflates the layout, labels the version view with the installed
 * version name, and binds one shared click listener to the six action rows. onViewCreated runs
 * bindViews before loadVersion, because loadVersion writes to versionView, which bindViews looks
 * up.
 */
package com.talnero.playit;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ushasdit.badoink.player.R;

public class AboutFragment extends BaseFragment {
    /**
     * One instance serves every row and tells them apart by view id.
     */
    private View.OnClickListener clickListener = new AboutClickListener(this);
    private TextView versionView;
    /**
     * Package-visible so that AboutResetHandler can set it back to 0.
     */
    int clickCount = 0;
    private Handler resetHandler = new AboutResetHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        loadVersion();
    }

    private void loadVersion() {
        // With no activity there is no package manager, so the label keeps its layout text and
        // gets no click listener.
        if (getActivity() == null) {
            return;
        }
        try {
            PackageInfo pi = getActivity().getPackageManager()
                    .getPackageInfo(getActivity().getPackageName(), PackageManager.GET_CONFIGURATIONS);
            // The label is "V " followed by versionName; for example, versionName "2.1" gives "V
            // 2.1".
            versionView.setText("V " + pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
        }
        // Runs even when the package lookup failed, so the label is clickable either way.
        versionView.setOnClickListener(new AboutVersionClickListener(this));
    }

    private void bindViews(View view) {
        versionView = (TextView) view.findViewById(R.id.anyshare_version);
        bindClickListener(view.findViewById(R.id.about_update));
        bindClickListener(view.findViewById(R.id.about_feedback));
        bindClickListener(view.findViewById(R.id.about_invite_friends));
        bindClickListener(view.findViewById(R.id.about_rate_us));
        bindClickListener(view.findViewById(R.id.about_terms_of_service));
        bindClickListener(view.findViewById(R.id.about_privacy_policy));
    }

    private void bindClickListener(View view) {
        // Rows missing from the layout are skipped rather than causing a failure.
        if (view != null) {
            view.setOnClickListener(clickListener);
        }
    }
}
