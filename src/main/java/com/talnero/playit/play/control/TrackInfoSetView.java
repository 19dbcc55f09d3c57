/*
 * Lists a video's audio choices as radio rows inside a scroll view, plus a last row for turning
 * audio off. setTrackInfo keeps the tracks of type 2 and maps each to its index in the player's
 * array. It checks the row that matches the item's saved audioTrackIndex. Each row gets a
 * TrackInfoClickListener holding its index and name, and the static getters let it reach the
 * callback, item and context stored here.
 */
package com.talnero.playit.play.control;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnero.playit.VideoDetailItem;
import com.talnero.playit.TrackInfoClickListener;
import com.talnero.playit.VideoItemCallback;
import com.talnero.playit.TrackInfo;
import com.ushasdit.badoink.player.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

import tv.danmaku.ijk.media.player.misc.IjkMediaFormat;
import tv.danmaku.ijk.media.player.misc.IjkTrackInfo;

/**
 * 轨道设置视图
 */
public class TrackInfoSetView extends ScrollView {

    private Context context;
    private LinearLayout trackLinear;
    /**
     * Maps each kept track to its position in the original IjkTrackInfo array; the LinkedHashMap
     * keeps rows in player order, and its size is the count PlaySlideView checks before opening
     * the page.
     */
    private LinkedHashMap<TrackInfo, Integer> trackIndexMap = new LinkedHashMap<TrackInfo, Integer>();
    private VideoItemCallback trackClickListener;
    private VideoDetailItem videoItem;

    public TrackInfoSetView(Context context) {
        super(context);
        init(context);
    }

    public TrackInfoSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrackInfoSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this, so the layout is inflated and trackLinear is ready however the
     * view is created.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.play_slide_track_layout, this);
        trackLinear = (LinearLayout) findViewById(R.id.track_linear);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void setTrackInfo(VideoDetailItem item, IjkTrackInfo[] trackInfos) {
        // Rows are removed before the input is checked, so null or empty input leaves no rows.
        trackLinear.removeAllViews();
        if (item == null || trackInfos == null || trackInfos.length == 0) {
            return;
        }
        videoItem = item;
        trackIndexMap.clear();
        for (int i = 0; i < trackInfos.length; i++) {
            // Only tracks of type 2 get a row; for types [1, 2, 2], the map holds the indices 1
            // and 2.
            if (trackInfos[i].getTrackType() == 2) {
                IjkMediaFormat format = (IjkMediaFormat) trackInfos[i].getFormat();
                trackIndexMap.put(new TrackInfo(this, trackInfos[i].getLanguage(), trackInfos[i].getTrackType(), format.mMediaFormat.mTitle), i);
            }
        }
        Set<TrackInfo> tracks = trackIndexMap.keySet();
        Iterator<TrackInfo> iter = tracks.iterator();
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int selectedTrackCode = 0;
        String trackLabel = context.getString(R.string.content_track_name);
        String disableString = context.getString(R.string.content_track_disable);
        for (int i = 0; i < tracks.size(); i++) {
            TrackInfo info = iter.next();
            if (info != null) {
                // The selected index is worked out once, from the first row. With audioTrackIndex
                // -2 and kept indices 1 and 2, it becomes 1; a saved value of 2 checks the second
                // row.
                if (i == 0) {
                    // -2 means no track chosen yet, so the first track counts as selected
                    selectedTrackCode = item.audioTrackIndex == -2 ? trackIndexMap.get(info) : item.audioTrackIndex;
                }
                int trackIndex = trackIndexMap.get(info);
                String trackName = info.getName();
                String title = info.getLanguage();
                boolean isSelected = trackIndex == selectedTrackCode;
                // A track with no language is named by its 1-based row number, as label#1 - title;
                // otherwise it shows as language - title.
                if (TextUtils.isEmpty(title)) {
                    title = trackLabel + "#" + (i + 1) + " - " + trackName;
                } else {
                    title = title + " - " + trackName;
                }
                trackLinear.addView(createTrackItemView(title, trackIndex, trackName, isSelected), linearParams);
            }
        }
        // The trailing disable row uses index -1, so it is checked only when audioTrackIndex is
        // -1.
        trackLinear.addView(createTrackItemView(disableString, -1, disableString, -1 == selectedTrackCode), linearParams);
    }

    private View createTrackItemView(String title, int trackIndex, String trackName, boolean isSelect) {
        View v = View.inflate(context, R.layout.play_slide_track_item, null);
        RadioButton button = (RadioButton) v.findViewById(R.id.track_item_radio_bt);
        TextView textView = (TextView) v.findViewById(R.id.track_item_name);
        button.setChecked(isSelect);
        textView.setText(title);
        // Only the checked row gets the brighter colour; the other rows keep the layout's default
        // text colour.
        if (isSelect) {
            textView.setTextColor(context.getResources().getColor(R.color.common_white_transparent_70));
        }
        v.setOnClickListener(new TrackInfoClickListener(this, trackIndex, trackName));
        return v;
    }

    public static VideoItemCallback getTrackPopItemClickListener(TrackInfoSetView view) {
        return view.trackClickListener;
    }

    public static VideoDetailItem getVideoItem(TrackInfoSetView view) {
        return view.videoItem;
    }

    public static Context getHostContext(TrackInfoSetView view) {
        return view.context;
    }

    public void setOnTrackPopItemClick(VideoItemCallback callback) {
        trackClickListener = callback;
    }

    /**
     * Counts the tracks kept by the last setTrackInfo that got past its input check.
     */
    public int getTrackInfoSize() {
        return trackIndexMap.size();
    }
}
