/*
 * Wraps resetClickItems of the popup's operator as a Runnable, so the reset can be posted to run
 * later.
 */
package com.talnero.playit;

import com.talnero.playit.edit.popupview.MenuPopupView;

public class MenuRefreshRunnable
    implements Runnable
{
	final MenuPopupView view;
	
	public MenuRefreshRunnable(MenuPopupView view)
	{
		this.view = view;
	}

	@Override
    public void run()
    {
		MenuPopupView.getOperator(view).resetClickItems();
    }
}
