/*
 * Mark dialog with a radio group of mark choices. It starts with the current mark, pre-checks the
 * radio button whose label equals it and lets MarkCheckListener record later choices through the
 * static setMarkContent. Subclasses read the choice with getMarkContent.
 */
package com.talnero.playit.edit.popupview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.MarkCheckListener;
import com.talnero.playit.edit.popupview.base.BaseDialogPopupView;

public abstract class MarkPopupView extends BaseDialogPopupView {
    private String markContent;
    private RadioGroup radioGroup;
    private Context context;
    private RadioGroup.OnCheckedChangeListener checkListener = new MarkCheckListener(this);

    public static String setMarkContent(MarkPopupView markPopupView, String mark) {
        markPopupView.markContent = mark;
        return mark;
    }

    public MarkPopupView(Context context, String curMark) {
        super(context);
        this.context = context;
        // Until a button is checked, the stored mark is whatever the caller passed in.
        markContent = curMark;
        initViews(context);
    }

    public String getMarkContent() {
        return markContent;
    }

    private void initViews(Context context) {
        setTitle(getResources().getString(R.string.content_item_mark_title));
        setContent(null);
        View content = inflateCustomView(context, com.ushasdit.badoink.player.R.layout.popup_view_mark_title_item);
        radioGroup = (RadioGroup) content.findViewById(com.ushasdit.badoink.player.R.id.radioGroup);
        // The listener is attached before the matching button is checked, so that check also goes
        // through MarkCheckListener.
        radioGroup.setOnCheckedChangeListener(checkListener);
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            RadioButton button = (RadioButton) radioGroup.getChildAt(i);
            // The first label equal to the mark wins and the loop stops; with no match, no button
            // is checked.
            if (button.getText().equals(markContent)) {
                button.setChecked(true);
                return;
            }
        }
    }

    public int getGravity() {
        return Gravity.CENTER;
    }
}
