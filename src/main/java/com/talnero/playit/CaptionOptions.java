package com.talnero.playit;

/**
 * Mutable caption display settings: bold, underline and italic flags, a text size step, a colour
 * code, an alignment, a stroke width, a line spacing and a location. Fields start as false or zero
 * and are stored unchecked.
 */
public class CaptionOptions
{
	private boolean bold;
	private boolean underline;
	private boolean italic;
	private int sizeStep, colorCode, alignment, strokeWidth;
	private int lineSpacing,location;

	public boolean getBold()
	{
		return this.bold;
	}

	public void setBold(boolean value)
	{
		this.bold = value;
	}

	/**
	 * Each toggle flips the flag's current value, so two calls restore it.
	 */
	public void toggleBold()
	{
		this.bold = !this.bold;
	}

	public boolean getUnderline()
	{
		return underline;
	}

	public void setUnderline(boolean value)
	{
		this.underline = value;
	}

	public void toggleUnderline()
	{
		this.underline = !this.underline;
	}

	public boolean getItalic()
	{
		return italic;
	}

	public void setItalic(boolean value)
	{
		this.italic = value;
	}
	public void toggleItalic()
	{
		this.italic = !this.italic;
	}

	public int getSizeStep()
	{
		return sizeStep;
	}

	public void setSizeStep(int value)
	{
		this.sizeStep = value;
	}

	public int getColorCode()
	{
		return colorCode;
	}

	public void setColorCode(int value)
	{
		this.colorCode = value;
	}

	public int getAlignment()
	{
		return alignment;
	}

	public void setAlignment(int value)
	{
		this.alignment = value;
	}

	public int getStrokeWidth()
	{
		return strokeWidth;
	}

	public void setStrokeWidth(int value)
	{
		this.strokeWidth = value;
	}
	
	public int getLineSpacing()
	{
		return this.lineSpacing;
	}
	
	public void setLineSpacing(int val)
	{
		this.lineSpacing = val;
	}
	
	public int getLocation()
	{
		return this.location;
	}
	
	public void setLocation(int val)
	{
		this.location = val;
	}
	
}
