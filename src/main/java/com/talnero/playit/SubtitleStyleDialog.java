/*
 * Confirmation dialog that hosts a SubtitleStyleSetView, seeded from the saved caption style once
 * the dialog's view exists. Its own OK and Cancel handlers do nothing. Subclasses call saveStyle
 * to write the editor's style back through ConfigUtils.
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talnero.playit.settings.subtitle.SubtitleStyleSetView;
import com.ushasdit.badoink.player.R;

public class SubtitleStyleDialog extends BaseConfirmDialog {

    private SubtitleStyleSetView styleView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createStyleView(getActivity());
    }

    private void createStyleView(Context cx) {
        styleView = new SubtitleStyleSetView(cx);
        styleView.init(cx, R.layout.settings_subtext_fragment, null);
        addCustomView(styleView);
        styleView.setCaptionStyle(ConfigUtils.getCaptionStyle());
    }

    @Override
    public void onOkClick() {

    }

    @Override
    public void onCancelClick() {

    }

    /**
     * Needs createStyleView to have run first, since styleView is set only there.
     */
    protected void saveStyle() {
        ConfigUtils.saveCaptionStyle(styleView.getCaptionStyle());
    }
}
