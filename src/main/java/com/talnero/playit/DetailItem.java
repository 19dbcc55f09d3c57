/*
 * Plain row model: type selects the layout, and title and content fill its text views.
 */
package com.talnero.playit;

public class DetailItem
{
	public int type;

	public String title;

	public String content;
}
