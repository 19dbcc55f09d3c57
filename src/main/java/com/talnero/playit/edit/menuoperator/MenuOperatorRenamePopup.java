/*
 * Rename dialog that renames the MenuOperator's current file on disk. OK checks that the file
 * exists and is writable, builds the new path from the typed name and rejects names already used
 * by the operator's item list. It then renames the file and, on success, updates the item and
 * triggers a media scan. Each failure shows a toast and returns.
 */
package com.talnero.playit.edit.menuoperator;

import android.content.Context;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;
import com.talnero.playit.BaseAnalytics;
import com.talnero.playit.Logger;
import com.talnero.playit.MediaItem;
import com.talnero.playit.MenuOperator;
import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.edit.popupview.RenamePopupView;

public class MenuOperatorRenamePopup extends RenamePopupView {
    final MenuOperator menuOperator;
    public MenuOperatorRenamePopup(MenuOperator menuOperator ,Context context) {
        super(context);
        this.menuOperator = menuOperator;
    }

    @Override
    public void onOkClick() {
        VideoDetailItem item = menuOperator.getMediaItem();
        // With no current item, OK does nothing.
        if (item != null) {
            MediaItem file = MediaItem.create(item.getFilePath());
            if (!file.exists()) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.content_file_not_exists), Toast.LENGTH_SHORT).show();
                return;
            } else if (!file.canWrite()) {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.content_file_not_support), Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Keeps the directory of filePath and the extension of fileName:
                // "/sdcard/Movies/a.mp4" with input "b" gives "/sdcard/Movies/b.mp4". A name
                // without a dot gets no extension.
                String newPath = String.format("%s%s", item.getFilePath().substring(0, item.getFilePath().lastIndexOf("/") + 1), getInputContent() + (item.fileName.lastIndexOf(".") < 0 ? "" : item.fileName.substring(item.fileName.lastIndexOf("."))));
                boolean nameTaken = false;
                // The duplicate check ignores case and is skipped when the operator has no list. A
                // clash disables OK and recolors the input.
                if (!(MenuOperator.getItems(menuOperator) == null || MenuOperator.getItems(menuOperator).isEmpty())) {
                    for (Object other : MenuOperator.getItems(menuOperator)) {
                        if (((VideoDetailItem) other).filePath.equalsIgnoreCase(newPath)) {
                            nameTaken = true;
                            break;
                        }
                    }
                    if (nameTaken) {
                        setEditNotEnable();
                        Toast.makeText(getContext(), getResources().getString(R.string.content_file_name_exist), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                Logger.debug("MenuOperator", " newPath path:" + newPath);
                // The listener is told before the rename is attempted, so it is called even if the
                // rename fails.
                if (operateListener != null) {
                    operateListener.onRename();
                }
                MediaItem newFile = MediaItem.create(newPath);
                // renameTo's return value is not read; success is judged only by whether the new
                // path exists afterwards.
                file.renameTo(newFile);
                if (newFile.exists()) {
                    item.fileName = newFile.getName();
                    item.filePath = newFile.getAbsolutePath();
                    // The sort key is recomputed because fileName and filePath have just changed.
                    item.computeSortKey();
                    MenuOperator.scanFile(menuOperator ,item);
                    BaseAnalytics.collectOnclick(getContext(), "UF_ContentMenuRename", MenuOperator.getSourceTag(menuOperator));
                } else {
                    Toast.makeText(getContext(), getResources().getString(com.ushasdit.badoink.player.R.string.content_file_rename_failed), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
    }

    @Override
    public void onCancelClick() {
        notifyDismiss();
    }

}
