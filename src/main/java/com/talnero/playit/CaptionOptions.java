package com.talnero.playit;

/**
 * Mutable caption display settings: visibility, bold and italic flags, a left/top/right/bottom
 * box, and vertical and horizontal margins. Fields start as false or zero and are stored
 * unchecked.
 */
public class CaptionOptions
{
	private boolean visible;
	private boolean bold;
	private boolean italic;
	private int left, top, right, bottom;
	private int marginV,marginH;

	public boolean getVisible()
	{
		return this.visible;
	}

	public void setVisible(boolean value)
	{
		this.visible = value;
	}

	/**
	 * Each toggle flips the flag's current value, so two calls restore it.
	 */
	public void toggleVisible()
	{
		this.visible = !this.visible;
	}

	public boolean getBold()
	{
		return bold;
	}

	public void setBold(boolean value)
	{
		this.bold = value;
	}

	public void toggleBold()
	{
		this.bold = !this.bold;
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

	public int getLeft()
	{
		return left;
	}

	public void setLeft(int value)
	{
		this.left = value;
	}

	public int getTop()
	{
		return top;
	}

	public void setTop(int value)
	{
		this.top = value;
	}

	public int getRight()
	{
		return right;
	}

	public void setRight(int value)
	{
		this.right = value;
	}

	public int getBottom()
	{
		return bottom;
	}

	public void setBottom(int value)
	{
		this.bottom = value;
	}
	
	public int getMarginV()
	{
		return this.marginV;
	}
	
	public void setMarginV(int val)
	{
		this.marginV = val;
	}
	
	public int getMarginH()
	{
		return this.marginH;
	}
	
	public void setMarginH(int val)
	{
		this.marginH = val;
	}
	
}
