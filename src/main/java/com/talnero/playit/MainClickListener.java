/*
 * Handles clicks on the main screen's action bar buttons and camera button by view id, acting only
 * through the debounced callback. In edit mode the left button cancels the selection and the right
 * button opens the delete dialog. Outside edit mode the left button opens the drawer and the right
 * button does nothing.
 */
package com.talnero.playit;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.talnero.playit.play.PlayActivity;

import java.util.List;

class MainClickListener extends DebouncedClickListener {

    final MainFragment mainFragment;

    MainClickListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        switch (v.getId()) {
            case com.ushasdit.badoink.player.R.id.right_button:
                if (mainFragment.editMode) {
                    mainFragment.showDeleteDialog();
                }
                break;
            case com.ushasdit.badoink.player.R.id.more:
                mainFragment.showOverflowMenu();
                break;
            case com.ushasdit.badoink.player.R.id.left_button:
                if (mainFragment.editMode) {
                    // The selection is cleared before edit mode ends, so setEditMode finds no
                    // checked items left.
                    MainFragment.clearSelectionOf(mainFragment);
                    MainFragment.setEditModeOf(mainFragment, false, null);
                } else {
                    mainFragment.drawerView.openDrawer(mainFragment.navigationView);
                    mainFragment.navigationView.refresh();
                    BaseAnalytics.collectOnclick(mainFragment.getContext(), "UF_MainClickNavigation");
                }
                break;
            case com.ushasdit.badoink.player.R.id.refresh:
                BaseAnalytics.collectOnclick(mainFragment.getContext(), "UF_MainClickRefresh");
                // Passing true reloads folders silently, which also ends edit mode once the load
                // finishes with folders present.
                MainFragment.showLoadingOf(mainFragment, true);
                break;
            case com.ushasdit.badoink.player.R.id.play_all:
                // Ignored while a load or delete shows the progress bar.
                if (mainFragment.progressBar.getVisibility() != View.VISIBLE && mainFragment.adapter != null) {
                    List<PlaylistItem> items = mainFragment.adapter.getAllItems();
                    int startIndex = 0;
                    String lastPlayId = AppPreferences.getLastPlayVideoId();
                    // Playback starts at the first item whose id equals the last played id,
                    // or at index 0 if none matches.
                    for (int i = 0; i < items.size(); i++) {
                        // Every item must be a VideoDetailItem for this cast; e.g. ids [a, b, c]
                        // with last played id b give startIndex 1.
                        VideoDetailItem videoItem = (VideoDetailItem) items.get(i);
                        if (videoItem != null && lastPlayId.equals(videoItem.getId())) {
                            startIndex = i;
                            break;
                        }
                    }
                    PlayActivity.start(mainFragment.getActivity(), items, startIndex, "all list");
                    BaseAnalytics.collectOnclick(mainFragment.getContext(), "UF_MainClickPlayAll");
                }
                break;
            case com.ushasdit.badoink.player.R.id.camera:
                // Any failure to start the capture intent, such as no app handling it, shows a
                // short toast instead.
                try {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    mainFragment.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(mainFragment.getContext(), com.ushasdit.badoink.player.R.string.camera_show_error, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
