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
	 * starting hidden (8 is View.GONE).
	 */
	public void attach(Context paramContext)
	{
		this.container = new FrameLayout(paramContext);
		this.surfaceView = new SurfaceView(paramContext);
		this.surfaceView.getHolder().addCallback(this.surfaceCallback);
		// 3 is SURFACE_TYPE_PUSH_BUFFERS, needed for video output on old Android versions; later
		// versions set it automatically.
		this.surfaceView.getHolder().setType(3);
		this.coverView = new View(paramContext);
		this.coverView.setBackgroundColor(Color.parseColor("#442c2717"));
		this.container.addView(this.surfaceView);
		this.container.addView(this.coverView);
		this.coverView.setVisibility(8);
	}
	  
	public View getView()
	{
		return this.container;
	}
	  
	/**
	 * An IllegalArgumentException from setDisplay is swallowed, leaving the player without a
	 * display.
	 */
	public void setController(IjkMediaPlayerWrapper paramIjkMediaPlayerWrapper)
	{
		try
		{
			paramIjkMediaPlayerWrapper.setDisplay(this.surfaceView.getHolder());
			return;
		} catch (IllegalArgumentException ex){
			
		}
	}

	public void setVisible(boolean paramBoolean)
	{
		// 0 is View.VISIBLE and 8 is View.GONE.
		this.coverView.setVisibility(paramBoolean ? 0 : 8);
	}

	public boolean isReady()
	{
		return true;
	}
}
