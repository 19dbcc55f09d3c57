/*
 * Confirmation dialog for clearing the image cache. OK calls ImageLoader's clearCache and reports
 * "ok", and Cancel dismisses the fragment's current dialog and reports "cancel", both under the
 * same key.
 */
package com.talnero.playit;

public class ClearThumbCacheDialog extends BaseConfirmDialog {

    final SettingsFragment fragment;

    ClearThumbCacheDialog(SettingsFragment settingsFragment){
        fragment= settingsFragment;
    }

    @Override
    public void onOkClick() {
        ImageLoader.getInstance().clearCache();
        SubtitleStyleAnalytics.reportToggle(getActivity(),
                "UF_SetClearThumbCache", "ok");
    }

    @Override
    public void onCancelClick() {
        fragment.dialog.dismiss();
        SubtitleStyleAnalytics.reportToggle(getActivity(),
                "UF_SetClearThumbCache", "cancel");
    }
}
