package com.talnero.playit;

import android.content.Context;
import android.graphics.Color;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

public class SurfaceViewDisplayProxy extends VideoLayoutHelper
{
	private FrameLayout container;
	private SurfaceView surfaceView;
	private View coverView;
	private SurfaceHolder.Callback surfaceCallback = new SurfaceViewCallback(SurfaceViewDisplayProxy.this);
	
	/**
	 * Builds a container with the surface and a tinted cover view stacked above it, the cover
	 * starting hidden.
	 */
	public void attach(Context context)
	{
		this.container = new FrameLayout(context);
		this.surfaceView = new SurfaceView(context);
		this.surfaceView.getHolder().addCallback(this.surfaceCallback);
		// SURFACE_TYPE_PUSH_BUFFERS is needed for video output on old Android versions; later
		// versions set it automatically.
		this.surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		this.coverView = new View(context);
		this.coverView.setBackgroundColor(Color.parseColor("#442c2717"));
		this.container.addView(this.surfaceView);
		this.container.addView(this.coverView);
		this.coverView.setVisibility(View.GONE);
	}
	  
	public View getView()
	{
		return this.container;
	}
	  
	/**
	 * An IllegalArgumentException from setDisplay is swallowed, leaving the player without a
	 * display.
	 */
	public void attachPlayer(IjkMediaPlayerWrapper player)
	{
		try
		{
			player.setDisplay(this.surfaceView.getHolder());
			return;
		} catch (IllegalArgumentException ex){
			
		}
	}

	public void setCoverVisible(boolean visible)
	{
		this.coverView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean isReady()
	{
		return true;
	}
}
