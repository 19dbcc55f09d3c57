/*
 * Shows video on a TextureView inside a frame layout, with a tinted cover view on top.
 * TextureViewSurfaceListener sets the surface field when the texture becomes available and clears
 * it when the texture is destroyed. attachPlayer gives the player that surface only while it
 * exists.
 */
package com.talnero.playit;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

public class TextureViewDisplayProxy extends VideoLayoutHelper
{
	private FrameLayout container;
	private TextureView textureView;
	private View coverView;
	Surface surface;
	private TextureView.SurfaceTextureListener surfaceListener = new TextureViewSurfaceListener(TextureViewDisplayProxy.this);
	  
	public void attach(Context context)
	{
		this.container = new FrameLayout(context);
		this.textureView = new TextureView(context);
		this.textureView.setSurfaceTextureListener(surfaceListener);
		this.coverView = new View(context);
		// The cover view sits above the texture and starts hidden; setCoverVisible toggles it.
		this.coverView.setBackgroundColor(Color.parseColor("#442c2717"));
		this.container.addView(this.textureView);
		this.container.addView(this.coverView);
		this.coverView.setVisibility(View.GONE);
	}
	  
	public View getView()
	{
		return this.container;
	}

	@Override
	public void attachPlayer(IjkMediaPlayerWrapper player)
	{
			// Before the texture is available, or after it is destroyed, the player gets no
			// surface. onSurfaceTextureAvailable then notifies the layout listener, which can call
			// this again.
			if(surface != null)
			{
				player.setSurface(this.surface);
			}
		
		// Logged on every call, whether or not a surface was set.
		Log.e("dbg", "setDisplay");
	}
	  
	public void setCoverVisible(boolean visible)
	{
		this.coverView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	  
	/**
	 * Reports ready without checking for a surface.
	 */
	public boolean isReady()
	{
		return true;
	}
}
