/*
 * Builds DetailItem lists for the popups. buildItems makes one type-0 row per video, titled with
 * its display name. buildDetailItems walks the twelve LABEL_IDS slots, pairing each label with the
 * value at the same index from buildDetailValues and with a type from typeOf. Helper methods turn
 * zero values into resource strings.
 */
package com.talnero.playit;

import android.content.Context;
import android.text.TextUtils;

import com.ushasdit.badoink.player.R;

import java.util.ArrayList;
import java.util.List;

public class DetailItemBuilder
{
    /**
     * Index i here must line up with contents[i] in buildDetailValues; a 0 entry yields an empty
     * title, which DetailAdapter draws as a spacer row.
     */
    private static final int[] LABEL_IDS = {
        R.string.content_detail_file,
        R.string.content_detail_size,
        R.string.content_detail_time,
        R.string.content_detail_location,
        0,
        R.string.content_detail_media,
        R.string.content_detail_length,
        0,
        R.string.content_detail_play_history,
        R.string.content_detail_play_status,
        R.string.content_detail_play_time,
        R.string.content_detail_play_position
    };

    /**
     * A null or empty input gives an empty list, and content is left null on every row.
     */
    public static List<DetailItem> buildItems(List<VideoDetailItem> items)
    {
        List<DetailItem> detailItems = new ArrayList<DetailItem>();

        if ((items != null) && !items.isEmpty()) {
            for (VideoDetailItem item : items) {
                DetailItem detailItem = new DetailItem();
                detailItem.type = 0;
                detailItem.title = item.getDisplayName();
                detailItems.add(detailItem);
            }
        }

        return detailItems;
    }

    public static List<DetailItem> buildDetailItems(Context context, VideoDetailItem item)
    {
        List<DetailItem> items = new ArrayList<DetailItem>();
        String[] contents = buildDetailValues(context, item);

        for (int i = 0; i < LABEL_IDS.length; i++)
        {
            DetailItem detailItem = new DetailItem();
            detailItem.title = (LABEL_IDS[i] == 0) ? "" : context.getResources().getString(LABEL_IDS[i]);
            // With a null item, every row keeps its label but gets empty content.
            detailItem.content = (contents == null) ? "" : contents[i];
            detailItem.type = typeOf(i);

            // Only row 11 can end the list, and only when its content equals the zero-time text.
            if (endsList(context, i, detailItem.content))
            {
                // Row 11 is the last slot, so breaking here drops only that row.
                break;
            }
            items.add(detailItem);
        }
        return items;
    }

    private static String[] buildDetailValues(Context context, VideoDetailItem item)
    {
        if (item == null) {
            return null;
        }
        // The size matches LABEL_IDS; indices 0, 4, 5, 7 and 8 stay empty because those rows are
        // titles or spacers.
        String[] contents = new String[12];
        contents[0] = "";
        contents[1] = ClockFormatter.formatSize(context, item.getSize());
        contents[2] = formatTimeOrNone(context, item.getDateModified());
        contents[3] = PathUtils.getParentPath(item.filePath);
        contents[4] = "";
        contents[5] = "";
        String duration = null;
        // When the stored duration is 0, it is looked up from the file path through MediaLoader.
        if (item.getDuration() != 0L)
        {
            duration = ClockFormatter.format(item.getDuration());
        } else {
            duration = ClockFormatter.format(MediaLoader.getInstance().getDuration(item.filePath));
        }
        contents[6] = duration;

        contents[7] = "";
        contents[8] = "";
        contents[9] = orNoMark(context, item.playState);
        contents[10] = formatTimeOrNone(context, item.historyPlayTime);
        contents[11] = formatPositionOrDefault(context, item.historyPlayProgress);

        return contents;
    }

    /**
     * A position of 0 shows the play_pos_default string, and any other value goes through
     * ClockFormatter.format.
     */
    private static String formatPositionOrDefault(final Context context, long position)
    {
        return (position == 0L) ?
                context.getResources().getString(R.string.content_detail_play_pos_default) :
                ClockFormatter.format(position);
    }

    /**
     * Used for both the modified date and the last play time; 0 becomes the play_none string.
     */
    private static String formatTimeOrNone(Context context, long time)
    {
        return (time == 0L) ?
                context.getResources().getString(R.string.content_detail_play_none) :
                ClockFormatter.formatTime(time);
    }

    // Positions 0, 4, 5, 7 and 8 are title rows (view type 1)
    private static int typeOf(int position)
    {
        // For example, position 3 returns 0 and position 4 returns 1.
        return ((position != 4) && (position != 0) && (position != 5) && (position != 7) && (position != 8)) ? 0 : 1;
    }

    /**
     * A null or empty status is replaced by a resource string.
     */
    private static String orNoMark(Context context, String status)
    {

        return (TextUtils.isEmpty(status)) ? context.getString(R.string.content_item_mark_no) : status;
    }

    /**
     * True only when row is 11 and content equals the string formatTimeOrNone returns for zero.
     */
    private static boolean endsList(Context context, int row, String content)
    {
        return (row == 11) && context.getString(R.string.content_detail_play_none).equals(content);
    }
}
