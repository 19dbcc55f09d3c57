/*
 * Favorites screen built on BaseListActivity. It loads the liked videos from VideoDetailManager
 * and reports to analytics whether that list is empty. Its empty view carries a button that logs
 * the tap and closes the screen. On resume it reloads when any shown video is no longer liked, so
 * videos unliked elsewhere drop out of the list.
 */
package com.talnero.playit.content.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.ContentAnalytics;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.VideoDetailItem;

import java.util.List;

public class FavoriteActivity
        extends BaseListActivity
        implements View.OnClickListener {
    @Override
    protected void setupToolbar() {
        super.setupToolbar();
    }

    @Override
    protected void setupEmptyView() {
        //设置Empty图片
        this.emptyIcon.setImageResource(R.drawable.content_favorite_empty_img);
        //设置点击监听 onClick
        this.emptyButton.setOnClickListener(this);
        // The cast assumes the icon's parent is a LinearLayout. The params are changed and then
        // set back so the new top margin is applied.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.emptyIcon.getLayoutParams();
        layoutParams.topMargin = this.getResources().getDimensionPixelSize(R.dimen.content_empty_icon_top_margin);
        this.emptyIcon.setLayoutParams(layoutParams);
        this.emptyTitle.setText(this.getResources().getString(R.string.content_empty_title));
        this.emptyMessage.setText(this.getResources().getString(com.ushasdit.badoink.player.R.string.content_empty_favorite_list));
        this.emptyButton.setText(this.getResources().getString(com.ushasdit.badoink.player.R.string.content_empty_favorite_start));
    }

    @Override
    protected String getScreenName() {
        return "Favorite";
    }

    @Override
    protected List<VideoDetailItem> loadItems() {
        List<VideoDetailItem> list = VideoDetailManager.getInstance().getLiked();
        ContentAnalytics.collectFavoriteIsEmpty(this, list.isEmpty());
        return list;
    }

    @Override
    public void onClick(View view) {
        // Only the empty-view button is handled, and every other id is ignored.
        switch (view.getId()) {
            default:
                return;
            case com.ushasdit.badoink.player.R.id.empty_bt:
                ContentAnalytics.collectFavoriteEmptyClick(this.getApplicationContext());
                this.finish();
                return;
        }
    }

    @Override
    protected boolean onTitleButtonClick(View view) {
        // Returning false leaves title-bar clicks unconsumed.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A single unliked child is enough to reload: for [liked, unliked, liked] the loop stops
        // at the second item. With no children, or all of them liked, nothing is reloaded.
        if (this.rootItem.children != null && !this.rootItem.children.isEmpty()) {
            boolean hasUnliked = false;
            for (VideoDetailItem video : this.rootItem.children) {
                if (video.liked) continue;
                hasUnliked = true;
                break;
            }
            if (hasUnliked) {
                this.reload(true);
                return;
            }
        }
    }
}
