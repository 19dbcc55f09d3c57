/*
 * Bottom-anchored menu for one video. The constructor registers itself with its MenuOperator and
 * inflates the menu layout into itself. It posts MenuRefreshRunnable to the menu container, so
 * rows are built after construction returns. Rows are added through setClickItem, each tagged with
 * its type and served by one shared MenuClickListener.
 */
package com.talnero.playit.edit.popupview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnero.playit.MenuClickListener;
import com.talnero.playit.MenuOperator;
import com.talnero.playit.MenuRefreshRunnable;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.base.BasePopupView;
import com.ushasdit.badoink.player.R;

public class MenuPopupView extends BasePopupView {
    private MenuOperator operator;
    private VideoDetailItem mediaItem;
    private TextView titleView;
    private LinearLayout menuContainer;
    private Runnable showMenusTask = new MenuRefreshRunnable(this);
    private OnClickListener itemClickListener = new MenuClickListener(this);
    private Context context;


    public static MenuOperator getOperator(MenuPopupView menuPopupView) {
        return menuPopupView.operator;
    }


    public static Context contextOf(MenuPopupView menuPopupView) {
        return menuPopupView.context;
    }

    public MenuPopupView(Context context, MenuOperator operator, VideoDetailItem item) {
        super(context);
        this.context = context;
        this.operator = operator;
        // The operator gets a reference to this popup, which the mark dialog later uses through
        // getPopup.
        this.operator.setPopup(this);
        mediaItem = item;
        inflateView(context, this);
    }

    public void inflateView(Context context, ViewGroup root) {
        // Passing this as root attaches the layout to the popup itself, so rootView is this view.
        View rootView = View.inflate(context, R.layout.popup_view_menu, root);
        titleView = (TextView) rootView.findViewById(R.id.title);
        menuContainer = (LinearLayout) rootView.findViewById(R.id.menus);
        // Posting delays building the rows until the container's message queue runs the task,
        // after the constructor has returned.
        menuContainer.post(showMenusTask);
    }

    public int getGravity() {
        return Gravity.BOTTOM;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }

    public VideoDetailItem getMediaItem() {
        return mediaItem;
    }

    /**
     * Only types 0 to 5 pick an icon and label. The row is added at full width (MATCH_PARENT) and
     * wrap-content height (WRAP_CONTENT).
     */
    public void setClickItem(int type) {
        View v = null;
        if (type == 0) {
            v = createMenuItem(type, R.drawable.content_edit_icon_play, R.string.content_edit_menu_play);
        } else if (type == 1) {
            v = createMenuItem(type, R.drawable.content_edit_icon_information, R.string.content_edit_menu_information);
        } else if (type == 2) {
            v = createMenuItem(type, R.drawable.content_edit_icon_mark, R.string.content_edit_menu_mark);
        } else if (type == 3) {
            v = createMenuItem(type, R.drawable.content_edit_icon_rename, R.string.content_edit_menu_rename);
        } else if (type == 4) {
            v = createMenuItem(type, R.drawable.content_edit_icon_delete, R.string.content_edit_menu_delete);
        } else if (type == 5) {
            v = createMenuItem(type, R.drawable.content_edit_icon_share, R.string.content_edit_menu_share);
        }
        // Each call appends one row, so rows appear in the order setClickItem is called.
        menuContainer.addView(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private View createMenuItem(int type, int iconResId, int descResId) {
        View item = View.inflate(getContext(), R.layout.popup_view_menu_item, null);
        ImageView icon = (ImageView) item.findViewById(R.id.icon);
        TextView desc = (TextView) item.findViewById(R.id.desc);
        icon.setImageResource(iconResId);
        desc.setText(getResources().getString(descResId));
        // The row type is kept as an Integer tag, since every row shares one click listener.
        item.setTag(Integer.valueOf(type));
        item.setOnClickListener(itemClickListener);
        return item;
    }
}
