/*
 * A focusable popup that lists text rows in a LinearLayout, places itself from the right screen
 * edge below the status bar, and reports row clicks by id. Callers fill it with setItems, set a
 * MenuItemCallback with setItemCallback, then call showAt. Each row's MenuItemClickListener reads
 * the callback when it is clicked and dismisses the popup afterwards.
 */
package com.talnero.playit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

public class MenuPopupWindow extends PopupWindow {
    private View contentView;

    private Context context;

    private LinearLayout menuLayout;

    /**
     * Package-private so MenuItemClickListener can read it when a row is clicked; while it is
     * null, a click only dismisses the popup.
     */
    MenuItemCallback itemCallback;

    public MenuPopupWindow(Context context) {
        super(context);

        this.context = context;

        contentView = LayoutInflater.from(this.context).inflate(com.ushasdit.badoink.player.R.layout.main_pop_layout, null);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        menuLayout = (LinearLayout) contentView.findViewById(com.ushasdit.badoink.player.R.id.menu_linear);

        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // A BitmapDrawable made from a null bitmap gives the popup a background drawable that
        // shows no image.
        setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap) null));
    }

    public void setItems(List<MenuItem> items) {
        // A null or empty list adds nothing. Rows are appended rather than replaced, so calling
        // setItems twice shows both sets.
        if (items == null || items.size() == 0) {
            return;
        }

        //set the item
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);

            String text = item.getLabel();

            int id = item.getItemId();

            // Each row fills the layout's width and takes the fixed menu_pop_item_height, in
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    this.context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.menu_pop_item_height));

            menuLayout.addView(createItemView(text, id), params);
        }
    }

    private View createItemView(String text, int id) {
        //create the base view
        TextView view = new TextView(context);

        view.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        view.setTextColor(context.getResources().getColor(com.ushasdit.badoink.player.R.color.content_item_text_color));
        // The unit is pixels because getDimensionPixelSize has already converted the dimension.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.menu_pop_text_size));
        view.setBackgroundResource(com.ushasdit.badoink.player.R.drawable.common_item_pop_bg);
        // One line with an end ellipsis stops long labels from growing the row height.
        view.setLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);

        //set the left padding of menu item
        view.setPadding(context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.menu_pop_padding_left)
                , 0, 0, 0);

        view.setText(text);
        view.setOnClickListener(new MenuItemClickListener(this, id));
        return view;
    }

    public void showAt(View view) {
        int screenWidth = ScreenMetrics.get(context).width;

        int offsetY = getStatusBarHeight();

        // Works as a toggle: calling it while the popup is showing dismisses the popup instead.
        if (!isShowing()) {
            // x is the screen width minus menu_pop_offset_x, and y is the status bar height plus
            // menu_pop_offset_y. With width 1080, x offset 300, status bar 63 and y offset 20, the
            // popup's origin is (780, 83).
            showAtLocation(view, Gravity.NO_GRAVITY,
                    screenWidth - context.getResources()
                            .getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.menu_pop_offset_x),
                    offsetY + context.getResources().getDimensionPixelSize(com.ushasdit.badoink.player.R.dimen.menu_pop_offset_y));
        } else {
            dismiss();
        }
    }

    private int getStatusBarHeight() {
        int result = 0;

        // Looks up the system status_bar_height dimension by name. If none is found the id is 0
        // and the height stays 0, so y falls back to the offset alone.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        }

        return result;
    }

    public void setItemCallback(MenuItemCallback callback) {
        itemCallback = callback;
    }
}
