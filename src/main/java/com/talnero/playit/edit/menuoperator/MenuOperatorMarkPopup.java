/*
 * Mark dialog for the MenuOperator's current item. On OK, the chosen mark is written to the item's
 * playState and mapped to a VideoDetailManager call. Then the popup's video state is set, the
 * dialog is dismissed and the click is logged; Cancel only dismisses and logs.
 */
package com.talnero.playit.edit.menuoperator;

import android.content.Context;
import android.text.TextUtils;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.BaseAnalytics;
import com.talnero.playit.MenuOperator;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.MarkPopupView;

import java.util.LinkedHashMap;

public class MenuOperatorMarkPopup extends MarkPopupView {
    final MenuOperator menuOperator;
    public MenuOperatorMarkPopup(MenuOperator menuOperator ,Context context , String curMark) {
        super(context , curMark);
        this.menuOperator = menuOperator;
    }

    @Override
    public void onOkClick() {
        // An empty choice falls back to the localized "no mark" string, so the comparisons below
        // always compare a non-null value.
        menuOperator.getMediaItem().playState = getMarkContent();
        if (TextUtils.isEmpty(menuOperator.getMediaItem().playState)) {
            menuOperator.getMediaItem().playState = getContext().getString(R.string.content_item_mark_no);
        }
        // The branch is picked by comparing against localized resource strings, so the radio
        // labels must match these strings exactly; a value matching none of them changes only
        // playState.
        if (menuOperator.getMediaItem().playState.equals(getContext().getString(R.string.content_item_mark_no))) {
            VideoDetailManager.getInstance().setNew(menuOperator.getMediaItem(), false);
        } else if (menuOperator.getMediaItem().playState.equals(getContext().getString(R.string.content_item_mark_already))) {
            VideoDetailItem item = menuOperator.getMediaItem();
            // Playback progress is reset to 0 before the item goes to markAsRead.
            item.historyPlayProgress = 0;
            VideoDetailManager.getInstance().markAsRead(item);
        } else if (menuOperator.getMediaItem().playState.equals(getContext().getString(R.string.content_item_mark_unplayed))) {
            VideoDetailManager.getInstance().setNew(menuOperator.getMediaItem(), true);
        }
        menuOperator.getPopup().setVideoState(2);
        notifyDismiss();
        LinkedHashMap<String, String> params = new LinkedHashMap();
        params.put("from", MenuOperator.getSourceTag(menuOperator));
        // Logs the raw dialog value, not the fallback, so an empty choice is logged as empty while
        // playState holds the "no mark" string.
        params.put("markState", getMarkContent());
        BaseAnalytics.collectOnclick(getContext(), "UF_ContentMenuMark", params);
    }

    @Override
    public void onCancelClick() {
        notifyDismiss();
        LinkedHashMap<String, String> params = new LinkedHashMap();
        params.put("from", MenuOperator.getSourceTag(menuOperator));
        params.put("markState", getMarkContent());
        BaseAnalytics.collectOnclick(getContext(), "UF_ContentMenuMark", params);
    }


}
