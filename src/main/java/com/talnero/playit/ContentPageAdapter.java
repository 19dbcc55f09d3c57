/*
 * Pager adapter that shows one VideoListView page per folder, with an extra first page that merges
 * the videos of all folders. rebuildAllItems flattens every folder's children into allItems, and
 * addItem, refreshItem, deleteItem and setFolders each rebuild that list before calling
 * notifyDataSetChanged. getItemPosition always answers POSITION_NONE, so each notify makes the
 * pager destroy and re-create its live pages. Destroyed list views are queued and reused by
 * instantiateItem. A comparator passed to setComparator sorts folder children and the merged list
 * in place.
 */
package com.talnero.playit;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.talnero.playit.content.video.VideoListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ContentPageAdapter extends PagerAdapter {
    private Context context;
    private List<VideoDetailItem> folders = new ArrayList<>();
    private int viewMode = 0;
    /**
     * Filled by destroyItem and drained from the front by instantiateItem.
     */
    private LinkedList<VideoListView> recycledViews;
    private VideoItemListener listener;
    /**
     * Stays null until setComparator receives a non-null one; after that, every rebuildAllItems
     * re-sorts with it.
     */
    private Comparator comparator;

    /**
     * Flattened children of all folders. The list instance is created once and then refilled in
     * place, so page 0 and findFolder wrappers that share it see later rebuilds.
     */
    private List<VideoDetailItem> allItems;

    public ContentPageAdapter(Context context, List<VideoDetailItem> items){
        this.context = context;
        this.folders = items;
        recycledViews = new LinkedList<>();

		// The merge must exist before any title or page 0 is requested, since both read allItems.
		rebuildAllItems();
		viewMode = AppPreferences.getMainPageLayoutType();
	}

	// page count: one page per folder plus the leading "all" page
	@Override
	public int getCount() {
		return folders == null || folders.isEmpty() ? 0 : folders.size() + 1;
	}

	// page title
	@Override
	public CharSequence getPageTitle(int position) {
	    // Positions past the last folder get an empty title. With 3 folders, positions 0 to 3 are
	    // valid and 4 returns "".
	    if (folders == null || folders.isEmpty() || position > folders.size()) {
	        return "";
	    }
	    if (position == 0) {
	        return context.getString(com.ushasdit.badoink.player.R.string.main_tab_all) + "(" + allItems.size() + ")";
	    }

	    // The page index is one ahead of the folder index because page 0 is the merged page.
	    VideoDetailItem detail = folders.get(position -  1);
	    return detail.getDisplayName() + "(" + detail.children.size() + ")";
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	// creates the page view, reusing a recycled list view when one is available
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
	    VideoListView listView;
		if (recycledViews.isEmpty()) {
		    listView = new VideoListView(context);
		} else {
		    // A reused view may still show the search head from its previous page, so it is hidden
		    // before rebinding.
		    listView = recycledViews.removeFirst();
		    listView.hideSearchHead();
		}
		VideoDetailItem detail;
		if (position == 0) {
		    // Page 0 gets a fresh wrapper with an empty id whose children is the shared allItems
		    // list itself.
		    detail = new VideoDetailItem();
		    detail.id = "";
		    detail.children = (ArrayList<VideoDetailItem>) allItems;
		} else {
		    detail = folders.get(position - 1);
		}
		listView.setData(detail, viewMode, true);
		listView.setTag(position);
		if (listener != null) {
		    listView.setListener(listener);
		}

		container.addView(listView);

		return listView;
	}

	@Override
    public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
		// Detached views are kept for reuse instead of being discarded.
		recycledViews.add((VideoListView)object);
	}

	@Override
    public int getItemPosition(Object object) {
		// POSITION_NONE makes every notifyDataSetChanged re-create all live pages, so titles and
		// contents follow folder changes.
		return POSITION_NONE;
	}

	public void setListener(VideoItemListener listener) {
	    this.listener = listener;
	}

	public void addItem(VideoDetailItem detail, int pos) {
	    // pos -1 is ignored, and a pos at or past the end appends. With 3 folders, pos 5 lands at
	    // folder index 3, which is page 4.
	    if (pos == -1) {
		    Logger.debug("UI.ContentPageAdapter", "FolderAdapter add item pos=-1:");
		    return;
		}
	    Logger.debug("UI.ContentPageAdapter", "FolderAdapter add item pos:" + pos);
		if (pos >= folders.size()) {
		    folders.add(detail);
		} else {
		    folders.add(pos, detail);
		}
		rebuildAllItems();

		notifyDataSetChanged();
	}

	public void refreshItem(VideoDetailItem item) {
        int pos = indexOfItem(item);
        if (pos == -1) {
            Logger.debug("UI.ContentPageAdapter", "FolderAdapter refresh item pos=-1:");
            return;
        }

        Logger.debug("UI.ContentPageAdapter", "FolderAdapter refresh item pos:" + pos);
        // Updates the stored folder object in place, keeping its identity, and copies count and
        // children from the item matched by id.
        VideoDetailItem detail = folders.get(pos);
        detail.count = item.count;
        if (detail.children == null) {
            detail.children = new ArrayList<>();
        }
        detail.children.clear();
        detail.children.addAll(item.children);

        rebuildAllItems();
        notifyDataSetChanged();
	}

	public void deleteItem(VideoDetailItem item) {
	    int pos = indexOfItem(item);
        if (pos == -1) {
            Logger.debug("UI.ContentPageAdapter", "FolderAdapter delete item pos=-1:");
            return;
        }

        Logger.debug("UI.ContentPageAdapter", "FolderAdapter detele item pos:" + pos);
		folders.remove(pos);

		rebuildAllItems();
		notifyDataSetChanged();
	}

	public void rebuildAllItems() {
	    // Builds into a temporary list and then refills allItems in place, so anything sharing the
	    // list keeps a valid reference. Folders with null children are skipped.
	    List<VideoDetailItem> others = new ArrayList<>();
	    for (VideoDetailItem detail : folders) {
	         if (detail.children == null) {
	             continue;
	         }
	        others.addAll(detail.children);
	    }
	    if (allItems == null) {
	        allItems = new ArrayList<>();
	    }
	    allItems.clear();
	    allItems.addAll(others);
	    if (comparator != null) {
	        Collections.sort(allItems, comparator);
	    }
	}

	public void setFolders(List<VideoDetailItem> items) {
	    // Keeps the caller's list object, not a copy.
	    this.folders = items;
	    rebuildAllItems();
	    notifyDataSetChanged();
	}

	public List<VideoDetailItem> getFolders() {
	    return folders;
	}

	public boolean isFoldersEmpty() {
	    return folders == null || folders.isEmpty();
	}

	public List<PlaylistItem> getAllItems() {
	    // An empty merged list triggers a rebuild and a pager refresh before the copy is made.
	    if (allItems == null || allItems.isEmpty()) {
	        rebuildAllItems();
	        notifyDataSetChanged();
	    }
	    // Returns a new list, so callers can change it without touching allItems.
	    List<PlaylistItem> items = new ArrayList<>();
	    items.addAll(allItems);
	    return items;
	}

	public int toggleViewMode() {
	    // Flips between layout modes 0 and 1 and saves the choice. Pages use the new mode only
	    // when instantiateItem binds them next.
	    viewMode = viewMode == 0 ? 1 : 0;
	    AppPreferences.setMainPageLayoutType(viewMode);
	    return viewMode;
	}

	public void setComparator(Comparator cmp) {
	    // A null comparator or a null folder list leaves the current comparator in place. Sorting
	    // happens in place, and this method sends no notify.
	    if (cmp == null || folders == null) {
	        return;
	    }
	    this.comparator = cmp;
	    Iterator<VideoDetailItem> iterator = folders.iterator();
	    while (iterator.hasNext()) {
	        VideoDetailItem detail = iterator.next();
	        if (detail.children != null) {
	            Collections.sort(detail.children, cmp);
	        }
	    }
	    if (allItems != null) {
            Collections.sort(allItems, cmp);
        }
	}

    /**
     * A null or empty id gives a folder wrapping allItems. An unknown id gives a new empty
     * VideoDetailItem with null children. It never returns null.
     */
    public VideoDetailItem findFolder(String folderId) {
	    VideoDetailItem detail = new VideoDetailItem();
	    detail.id = "";
	    if (TextUtils.isEmpty(folderId)) {
	        detail.children = (ArrayList<VideoDetailItem>) allItems;
	        return detail;
	    }

	    int pos = indexOfFolderId(folderId);
	    return pos == -1 ? new VideoDetailItem() : folders.get(pos);
	}

	/**
	 * Matches by id rather than identity, so a fresh copy of a folder finds the stored one.
	 */
	private int indexOfItem(VideoDetailItem item) {
	    if (item == null) {
	        return -1;
	    }
	    return indexOfFolderId(item.getId());
	}

	private int indexOfFolderId(String folderId) {
        // Linear scan: the first folder whose id equals folderId gives the index.
        Iterator<VideoDetailItem> iterator = folders.iterator();
        while (iterator.hasNext()) {
            VideoDetailItem detail = iterator.next();
            if (detail.getId().equals(folderId)) {
                return folders.indexOf(detail);
            }
        }
        return -1;
	}
}
