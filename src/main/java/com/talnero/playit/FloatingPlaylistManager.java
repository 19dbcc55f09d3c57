package com.talnero.playit;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FloatingPlaylistManager
  implements PlaylistController
{
	private List<PlaylistItem> items;
	/**
	 * currentIndex is static, so every instance shares one position.
	 */
	private static int currentIndex = 0;
	public FloatingPlaylistManager()
	{
		// CopyOnWriteArrayList lets findByName iterate while another thread replaces the list.
		this.items = new CopyOnWriteArrayList<PlaylistItem>();
	}
	//重新设置列表
	public synchronized void setPlaylist(List<? extends PlaylistItem> items, PlaylistItem current)
	{
		// The list is replaced only when it is empty or differs from the new one; currentIndex then
		// points at the given item, or is -1 when the list lacks it.
		if ((this.items.size() <= 0) || (!this.items.equals(items)))
		{
			this.items.clear();
			this.items.addAll(items);
		}
		currentIndex = this.items.indexOf(current);
	}
	
	//设置列表
	public synchronized void setPlaylist(List<? extends PlaylistItem> items)
	{
		// Throws on an empty list, since get(0) is read first.
		setPlaylist(items, items.get(0));
	}
	    
	public synchronized void setCurrent(PlaylistItem current)
	{
		currentIndex = this.items.indexOf(current);
	}
	//得到当前的Item
	public PlaylistItem getCurrent()
	{
		if (isValidIndex(currentIndex))
			return this.items.get(currentIndex);
		return null;
	}
	//判断是不是当前索引有效
	private boolean isValidIndex(int index)
	{
		if ((index >= 0) && (index < this.items.size()))
			return true;
		return false;
	}
	//得到播放列表中的下一个PlaylistItem
	public PlaylistItem advance(boolean circular)
	{
		// The new index is stored even when invalid, so getCurrent then returns null as well.
		currentIndex = computeNextIndex(circular);
		if (isValidIndex(currentIndex))
			return this.items.get(currentIndex);
		return null;
	}
	    
	public PlaylistItem findByName(String name)
	{
		Iterator iterator = this.items.iterator();
		while (true)
		{
			if (!iterator.hasNext())
				return null;
			PlaylistItem item = (PlaylistItem)iterator.next();
			// A null item name throws here.
			if (!item.getName().equals(name))
				continue;
			return item;
		}
	}
	
	public boolean isLooping(){
		return false;
	}
	    
	/**
	 * Not range checked; an out-of-range value makes getCurrent return null.
	 */
	public void setCurrentIndex(int index){
		currentIndex = index;
	}
	//选择下一个PlaylistItem,circular：播放到列表尾部是否返回第一个循环播放
	private int computeNextIndex(boolean circular){
	  // With wrap and 3 items, index 2 goes to 0; without wrap it stays at 2. An empty list gives
	  // 0 or -1, both read as no item.
	  if (circular)
	    {
	      if (currentIndex < -1 + this.items.size())
	        return 1 + currentIndex;
	      return 0;
	    }
	    if (currentIndex < -1 + this.items.size())
	      return 1 + currentIndex;
	    return -1 + this.items.size();
	}
}
