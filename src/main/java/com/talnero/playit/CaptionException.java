/*
 * Keeps the message so getLocalizedMessage returns exactly the constructor argument.
 */
package com.talnero.playit;

public class CaptionException extends Exception
{
	private String message;

	public CaptionException(String msg)
	{
		super(msg);
		message = msg;
	}

	@Override
	public String getLocalizedMessage()
	{
		return message;
	}
}
