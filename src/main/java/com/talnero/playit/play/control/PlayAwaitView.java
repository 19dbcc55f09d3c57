/*
 * Overlay shown when playback stops, offering replay, next and a horizontal history list. Each
 * constructor inflates the layout and binds the views immediately, so the overlay is usable right
 * after construction. Taps on replay and next go to a PlayAwaitListener supplied later through
 * setListener. setAwaitViewShow configures the visible parts and starts a background ListLoadTask
 * for the history. The static accessors let code holding the view reach its manager, context,
 * history list and listener.
 */
package com.talnero.playit.play.control;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnero.playit.FeatureFlags;
import com.talnero.playit.ListLoadTask;
import com.talnero.playit.PlayAnalytics;
import com.talnero.playit.PlayAwaitListener;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.VideoDetailManager;
import com.talnero.playit.widget.WrapContentLinearLayoutManager;
import com.ushasdit.badoink.player.R;

public class PlayAwaitView extends FrameLayout implements View.OnClickListener{

    private RecyclerView historyList;
    private VideoDetailManager videoDetailManager;
    private ImageView replayView;
    private TextView nextView;
    private View failedContent;
    /**
     * Kept separately from View.getContext; the static getContext returns this field.
     */
    private Context context;
    private PlayAwaitListener listener;

    public static VideoDetailManager getVideoDetailManager(PlayAwaitView playAwaitView) {
        return playAwaitView.videoDetailManager;
    }

    public static Context getContext(PlayAwaitView playAwaitView) {
        return playAwaitView.context;
    }

    public static RecyclerView getHistoryList(PlayAwaitView playAwaitView) {
        return playAwaitView.historyList;
    }

    public static PlayAwaitListener getListener(PlayAwaitView playAwaitView) {
        return playAwaitView.listener;
    }

    public PlayAwaitView(Context context) {
        super(context);
        init(context);
    }

    public PlayAwaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlayAwaitView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Called from every constructor right after super, so all views are bound before any other
     * method can run.
     */
    private void init(Context context){
		this.context = context;
		this.videoDetailManager = VideoDetailManager.getInstance();
		LayoutInflater.from(this.context).inflate(R.layout.play_control_await_view, this);
		this.historyList = (RecyclerView) findViewById(R.id.play_await_history_list);
		this.replayView = (ImageView) findViewById(R.id.play_await_replay);
		this.failedContent = findViewById(R.id.play_failed_content);
		this.nextView = (TextView) findViewById(R.id.play_await_next);
		
		this.nextView.setOnClickListener(this);
		this.replayView.setOnClickListener(this);
		// The history list scrolls horizontally.
		this.historyList.setLayoutManager(new WrapContentLinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
	}

	@Override
	public void onClick(View v) {
		// Dispatches by view id. Both cases check the listener, because a click can arrive before
		// setListener has been called.
		switch(v.getId()){
    	case R.id.play_await_replay:
    		if(this.listener != null){
    			this.listener.onReplay();
    		}
    		break;
    	case R.id.play_await_next:
    		if(this.listener != null){
    			this.listener.onNext();
    		}
    		break;
    	default:
    		break;
    	}
	}

	public void setListener(PlayAwaitListener listener) {
		this.listener = listener;
	}

	public void setAwaitViewShow(boolean isNetworkError, boolean hasNext){
		// Only a change from hidden to shown does any work. While the overlay is already visible,
		// further calls are ignored, so the analytics report and the history load happen once per
		// showing.
		if(getVisibility() != View.VISIBLE){
			setVisibility(View.VISIBLE);
			// With a network error, replay is hidden and the error panel shows unless the
			// ignore-error flag is on. For example, isNetworkError true and hasNext false, with
			// the flag off, leaves only the error panel visible.
			this.replayView.setVisibility(isNetworkError ? View.INVISIBLE : View.VISIBLE);
			this.failedContent.setVisibility(isNetworkError && !FeatureFlags.isIgnoreErrorMsgEnabled() ? View.VISIBLE : View.INVISIBLE);
			this.nextView.setVisibility(hasNext ? View.VISIBLE : View.INVISIBLE);
			// The history list is hidden but keeps its layout space while loadHistory runs.
			this.historyList.setVisibility(View.INVISIBLE);
			loadHistory();
			PlayAnalytics.reportAwaitShow(this.context);
		}
	}
	
	public void setAwaitViewHide(){
		// Uses GONE, so the next setAwaitViewShow sees a non-visible state and rebuilds the
		// overlay.
		setVisibility(View.GONE);
	}

	private void loadHistory(){
		// The task receives this view and is handed to TaskRunner, so this method returns without
		// waiting for the history to load.
		TaskRunner.execute(new ListLoadTask(this));
	}
}
