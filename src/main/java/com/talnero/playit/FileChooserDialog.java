/*
 * Shows a directory browser inside a BaseConfirmDialog and reports one picked file to a
 * FileChooseListener. onViewCreated adds a sized RecyclerView and gives it a FileListAdapter for
 * rootPath and the extension list. The adapter changes directories by rewriting rootPath and, on a
 * file tap, sets fileChosen before dismissing. onDismiss then reports null to a set listener
 * whenever fileChosen is still false, so closing by button, by a missing root or otherwise yields
 * a null result.
 */
package com.talnero.playit;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

public class FileChooserDialog extends BaseConfirmDialog  {

    private List<String> extensionFilters;
    /**
     * Current directory; FileListAdapter overwrites it on each successful directory change, and
     * navigateUp reads it to find the parent.
     */
    String rootPath;
    private RecyclerView recyclerView;
    FileChooseListener listener;
    /**
     * Set by FileListAdapter.openEntry just before it dismisses, so onDismiss does not also report
     * null.
     */
    boolean fileChosen = false;

    public FileChooserDialog(String rootPath, List<String> extensionFilters, FileChooseListener listener) {
        this.rootPath = rootPath;
        this.extensionFilters = extensionFilters;
        this.listener = listener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.recyclerView = new RecyclerView(this.getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_width),
                ViewGroup.LayoutParams.MATCH_PARENT);

        lp.leftMargin = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_margin);
        lp.rightMargin = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_margin);
        lp.topMargin = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_top_margin);
        lp.bottomMargin = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_margin);

        // Must precede updateLayoutForOrientation, which reads the list's layout params back and
        // casts them to FrameLayout.LayoutParams.
        this.addCustomView(recyclerView, lp);

        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        updateLayoutForOrientation(this.getActivity().getRequestedOrientation());

        LinearLayout.LayoutParams plp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        plp.width = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_width);
        contentView.setLayoutParams(plp);

        this.populateFiles();
    }

    private void populateFiles() {
        MediaItem root = MediaItem.fromPath(rootPath);
        // A missing root dismisses at once, which reaches onDismiss and reports null to the
        // listener.
        if (!root.exists()) {
            dismiss();
            return;
        }

        this.setTitleText(this.getString(com.ushasdit.badoink.player.R.string.file_choose_title));
        this.setContentText(this.rootPath);

        this.recyclerView.setAdapter(new FileListAdapter(this, this.rootPath, this.extensionFilters));
    }

    private void updateLayoutForOrientation(int orientation) {
        FrameLayout.LayoutParams rlp = (FrameLayout.LayoutParams) this.recyclerView.getLayoutParams();
        // Compares raw ints, so it serves both the activity's requested orientation and
        // Configuration.orientation; any other value, such as SCREEN_ORIENTATION_UNSPECIFIED (-1),
        // takes the full-height branch.
        if (orientation != Configuration.ORIENTATION_PORTRAIT
                && orientation != ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT) {
            rlp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            // Only this branch stretches the inherited contentFrame; the portrait branch leaves
            // its height as it was.
            FrameLayout.LayoutParams cflp = (FrameLayout.LayoutParams) this.contentFrame.getLayoutParams();
            cflp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            this.contentFrame.setLayoutParams(cflp);
        } else {
            rlp.height = this.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.file_choose_list_height);
        }
        this.recyclerView.setLayoutParams(rlp);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        this.updateLayoutForOrientation(newConfig.orientation);
    }

    /**
     * The buttons dismiss the dialog before calling these hooks, so their outcome reaches the
     * listener through onDismiss as a null file.
     */
    @Override
    public void onOkClick() {
        // do nothing
    }

    @Override
    public void onCancelClick() {
        // do nothing
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Skipped only after openEntry has already delivered the picked file; a missing listener
        // also skips it.
        if (!fileChosen)
            if (listener != null)
                listener.onFileChosen(null);
    }
}
