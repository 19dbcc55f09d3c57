/*
 * Turns list item taps into playback, the item menu or an updated selection count in the action
 * bar.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.play.PlayActivity;

import java.util.ArrayList;
import java.util.List;

class MainVideoItemListener implements VideoItemListener {

    final MainFragment mainFragment;

    MainVideoItemListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public void onItemClick(VideoDetailItem item) {
        List<PlaylistItem> items = new ArrayList<>();
        items.addAll(mainFragment.getCurrentItems());
        // Plays the current page starting from the tapped item; indexOf uses equals and gives -1
        // if the item is not in that list.
        PlayActivity.start(mainFragment.getActivity(), items, items.indexOf(item), "item");
    }

    @Override
    public void onItemMenuClick(VideoDetailItem item) {
        // The menu is blocked while the progress bar shows.
        if (mainFragment.progressBar.getVisibility() != View.VISIBLE) {
            mainFragment.showItemMenu(item);
        }
    }

    @Override
    public void onSelectionChanged(List<String> selectedPaths) {
        // The title shows the selection size, or an empty argument when the list is null or empty.
        mainFragment.actionBar.setTitle(mainFragment.getResources().getString(com.ushasdit.badoink.player.R.string.content_item_select_count,
                (selectedPaths != null && !selectedPaths.isEmpty() ? selectedPaths.size() : "")));
    }

}
