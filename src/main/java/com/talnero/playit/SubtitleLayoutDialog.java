/*
 * Confirmation dialog that hosts a SubtitleLayoutSetView. Once the dialog's view exists, it builds
 * the editor and seeds it with the saved caption style. OK writes the editor's style back through
 * ConfigUtils and reports "ok", and Cancel reports "cancel".
 */
package com.talnero.playit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.talnero.playit.settings.subtitle.SubtitleLayoutSetView;
import com.ushasdit.badoink.player.R;

public class SubtitleLayoutDialog extends BaseConfirmDialog {

    SubtitleLayoutSetView mSubLayoutView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        createLayoutView(getActivity());
    }

    @Override
    public void onOkClick() {
        ConfigUtils.saveCaptionStyle(mSubLayoutView.getCaptionStyle());

        SubtitleStyleAnalytics.reportSubtitleLayoutConfirm(getActivity(), "ok");
    }

    @Override
    public void onCancelClick() {
        SubtitleStyleAnalytics.reportSubtitleLayoutConfirm(getActivity(), "cancel");
    }

    /**
     * Called only from onViewCreated, so mSubLayoutView is null until then; onOkClick depends on
     * this having run.
     */
    private void createLayoutView(Context cx) {
        mSubLayoutView = new SubtitleLayoutSetView(cx);
        mSubLayoutView.init(cx, R.layout.sublayout_dialog_fragment, null);

        addCustomView(mSubLayoutView);

        mSubLayoutView.setCaptionStyle(ConfigUtils.getCaptionStyle());
    }
}
