/*
 * A ViewPager that can be locked and that does not intercept touches when it has no adapter or a
 * single page. On API 14 and above it otherwise defers to ViewPager. Below that, a down event is
 * intercepted only when it starts within edgeSize pixels of the left edge, so touches elsewhere
 * reach child views. edgeSize comes from a dimension resource and is reloaded if it is not
 * positive.
 */
package com.talnero.playit.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止滑动的ViewPager；API14以下只在左侧边缘区域按下时拦截触摸事件
 *
 */
public class CustomViewPager extends ViewPager
{
	/**
	 * Width in pixels: getDimension returns pixels and the int cast truncates.
	 */
	private int edgeSize = 0;
	private boolean scrollable = true;
	/**
	 * Kept so isInEdge can reload edgeSize later.
	 */
	private Context context;
	
	public CustomViewPager(Context context)
	{
		super(context);
		this.context = context;
		initEdgeSize(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initEdgeSize(context);
	}
	
	private void initEdgeSize(Context context)
	{
		this.edgeSize = (int)context.getResources().getDimension(com.ushasdit.badoink.player.R.dimen.pager_edge_swipe_width);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		// Returning false leaves every event to the children; with one page there is nothing to
		// swipe.
		if(getAdapter() == null || getAdapter().getCount() == 1 || !scrollable) {
			return false;
		}
		
		boolean result = false;
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			result = super.onInterceptTouchEvent(ev);
		}
		else {
			// 按下事件只在边缘区域内拦截
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				// super is still called on every down event, so the pager sees the gesture start
				// even when its result is discarded.
				result = super.onInterceptTouchEvent(ev);
				if (!isInEdge(ev.getX())) {
					result = false;
				}
			} else {
				result = super.onInterceptTouchEvent(ev);
			}
		}
		return result;
	}

	/**
	 * x is local to this view: with edgeSize 30, x 12 is in the edge and x 45 is not.
	 */
	private boolean isInEdge(float x) {
		if(edgeSize <= 0) {
			initEdgeSize(context);
		}
		return x < edgeSize;
	}
	
	/**
	 * Checked only in onInterceptTouchEvent.
	 */
	public void setScrollable(boolean scrollable)
	{
		this.scrollable = scrollable;
	}
}
