/*
 * Carries out the actions of a video's context menu for the MenuPopupView it is attached to
 * through setPopup. Info, mark and rename open a follow-up popup through notifyNext, while play,
 * delete and share dismiss the menu. Several actions also log an analytics click tagged with
 * sourceTag. scanFileAndRegister saves a file's records and dismisses the popup, either directly
 * or after the media scanner finishes. Most methods call getPopup() without a null check, so
 * setPopup must run before any action.
 */
package com.talnero.playit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.edit.menuoperator.MenuOperatorDetailPopup;
import com.talnero.playit.edit.menuoperator.MenuOperatorMarkPopup;
import com.talnero.playit.edit.menuoperator.MenuOperatorRenamePopup;
import com.talnero.playit.edit.popupview.DetailPopupView;
import com.talnero.playit.edit.popupview.MenuPopupView;
import com.talnero.playit.edit.popupview.RenamePopupView;
import com.talnero.playit.play.PlayActivity;

import java.util.ArrayList;
import java.util.List;

public class MenuOperator {

    private String sourceTag;

    private Context context;

    private List<VideoDetailItem> items = new ArrayList();

    private MenuPopupView popup;

    /**
     * These static accessors let other classes read sourceTag and items and start a scan.
     */
    public static String getSourceTag(MenuOperator operator) {
        return operator.sourceTag;
    }

    public static void scanFile(MenuOperator operator, VideoDetailItem item) {
        operator.scanFileAndRegister(item);
    }

    public static List getItems(MenuOperator operator) {
        return operator.items;
    }

    public MenuOperator(List<VideoDetailItem> items, String tag) {
        this.items = items;
        this.sourceTag = tag;
    }

    /**
     * The context and media item come from the popup once one is set, and otherwise from the
     * operator's own fields.
     */
    public Context getContext() {
        return popup != null ? popup.getContext() : this.context;
    }

    public MenuPopupView getPopup() {
        return popup;
    }

    public VideoDetailItem getMediaItem() {
        return popup != null ? popup.getMediaItem() : this.mediaItem;
    }

    private VideoDetailItem mediaItem;


    public MenuOperator setPopup(MenuPopupView popup) {
        this.popup = popup;
        return this;
    }

    /**
     * Re-applies setClickItem to each action tag that MenuClickListener handles, 0 through 5.
     */
    public void resetClickItems() {
        getPopup().setClickItem(0);
        getPopup().setClickItem(1);
        getPopup().setClickItem(5);
        getPopup().setClickItem(2);
        getPopup().setClickItem(3);
        getPopup().setClickItem(4);
    }

    public void showInfo() {
        // The info popup shows only an OK button and replaces the menu through notifyNext.
        DetailPopupView detailPopup = new MenuOperatorDetailPopup(this, getContext(), getMediaItem());
        detailPopup.setCancelVisible(false);
        detailPopup.setOKText(R.string.common_operate_ok);
        getPopup().notifyNext(detailPopup);
        ContentAnalytics.collectOnclick(getContext(), "UF_ContentMenuInformation", sourceTag);
    }

    public void showMark() {
        MenuOperatorMarkPopup markPopup = new MenuOperatorMarkPopup(this, getContext(), getMediaItem().playState);
        getPopup().notifyNext(markPopup);
    }

    public void deleteItem() {
        // State 4 is set before notifyDismiss, so it is already in place when the popup dismisses;
        // no file is deleted in this method.
        getPopup().setVideoState(4);
        getPopup().notifyDismiss();
        ContentAnalytics.collectOnclick(getContext(), "UF_ContentMenuDelete", sourceTag);
    }

    public void playItem() {
        VideoDetailItem item = getMediaItem();
        // A null media item shows the file-not-exists toast and leaves the menu open.
        if (item == null) {
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.content_file_not_exists), Toast.LENGTH_SHORT).show();
            return;
        }
        List<PlaylistItem> playlist = new ArrayList<PlaylistItem>();
        // This add compiles only because VideoDetailItem is a PlaylistItem.
        playlist.add(item);
        // The play source is the menu's tag with "/menu info" appended, e.g. "home/menu info" for
        // the tag "home".
        String detailSource = sourceTag+ "/menu info";
        // The playlist holds only this item, so playback starts at index 0.
        PlayActivity.start(getContext(), playlist, 0, detailSource);
        getPopup().notifyDismiss();
        ContentAnalytics.collectOnclick(getContext(), "UF_ContentMenuPlay", sourceTag);
    }

    public void showRename() {
        RenamePopupView renamePopup = new MenuOperatorRenamePopup(this, getContext());
        renamePopup.setItem(getMediaItem());
        getPopup().notifyNext(renamePopup);
    }

    public void share(Activity context) {
        // The menu is dismissed before the share dialog opens; the context must be a BaseActivity
        // for the cast.
        getPopup().notifyDismiss();
        DialogUtils.showShareDialog((BaseActivity) context, getMediaItem(), "MenuOperator.ShareDialog");
        ContentAnalytics.collectShareAppClick(getContext(), true);
    }

    private void scanFileAndRegister(VideoDetailItem mediaFile) {
        // Before KitKat, a media-mounted broadcast is sent for the file's URI, and the record is
        // saved and the popup closed at once. From KitKat on, MediaScanListener does this work in
        // the scanner's callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + mediaFile.filePath)));

            VideoDetailManager.getInstance().save(mediaFile);
            getPopup().setVideoState(3);
            Logger.d("MenuOperator", getPopup().getClass().getSimpleName() + ",-> refresh=" + getPopup().getVideoState());
            getPopup().notifyDismiss();
        } else {
            MediaScannerConnection.scanFile(getContext(), new String[]{mediaFile.filePath}, null, new MediaScanListener(this, mediaFile));
        }
    }


}
