/*
 * Passes the label of the newly checked radio button, trimmed of surrounding spaces, to the mark
 * popup as its mark content.
 */
package com.talnero.playit;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnero.playit.edit.popupview.MarkPopupView;

public class MarkCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MarkPopupView view;

    public MarkCheckListener(MarkPopupView view) {
        this.view = view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button is looked up through the popup view, using the group's current checked id.
        RadioButton checkedButton = (RadioButton) view.findViewById(group.getCheckedRadioButtonId());
        MarkPopupView.setMarkContent(view, checkedButton.getText().toString().trim());
    }
}
