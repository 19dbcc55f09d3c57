/*
 * Creates CaptionManager instances for CaptionManager.instanceCache, calling init on each after
 * construction; create delegates to createCaptionManager.
 */
package com.talnero.playit;

import android.content.Context;

class CaptionManagerFactory implements InstanceCreator
{

	@Override
	public Object create(Context context)
	{
		return createCaptionManager(context);
	}

	public CaptionManager createCaptionManager(Context context)
	{
		CaptionManager manager = new CaptionManager(context);
		manager.init();
		return manager;
	}

}
