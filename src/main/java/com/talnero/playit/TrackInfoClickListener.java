/*
 * Click handler for one audio track entry. It writes this track index into the track view's video
 * item, passes the item to the view's pop-item listener and reports the choice to analytics.
 */
package com.talnero.playit;

import android.view.View;

import com.talnero.playit.play.control.TrackInfoSetView;

public class TrackInfoClickListener
  implements View.OnClickListener
{
	final TrackInfoSetView trackView;
	final int trackIndex;
	final String trackName;

	public TrackInfoClickListener(TrackInfoSetView trackView, int trackIndex, String trackName) {
		this.trackView = trackView;
		this.trackIndex = trackIndex;
		this.trackName = trackName;
	}

	public void onClick(View view)
	{
		// If either the listener or the video item is missing, nothing happens, not even the
		// analytics report.
		if ((TrackInfoSetView.getTrackPopItemClickListener(trackView) == null) || (TrackInfoSetView.getVideoItem(trackView) == null))
			return;
		// The chosen track index is written into audioTrackIndex before the item is handed to the
		// listener.
		TrackInfoSetView.getVideoItem(trackView).audioTrackIndex = trackIndex;
		TrackInfoSetView.getTrackPopItemClickListener(trackView).onVideoItem(TrackInfoSetView.getVideoItem(trackView));
		PlayAnalytics.reportTrackInfoSelect(TrackInfoSetView.getHostContext(trackView), trackIndex, trackName);
	}
}
