/*
 * Keeps an ordered playlist and a current position, and computes next and previous positions with
 * or without wrap-around. The setters are synchronized and each ends in selectItem, which maps an
 * item to its index. The peek methods read neighbours without moving the position, while advance
 * moves it.
 */
package com.talnero.playit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlaylistManager implements PlaylistController {
    /**
     * Static, so every PlaylistManager instance shares one current position.
     */
    private static int currentIndex = 0;
    /**
     * Copy-on-write list: findByName can iterate while a setter replaces the contents without a
     * ConcurrentModificationException.
     */
    private List<PlaylistItem> items = new CopyOnWriteArrayList<PlaylistItem>();

    public synchronized void setPlaylist(List<? extends PlaylistItem> items, PlaylistItem current) {
        // When the stored list is non-empty and equal to the new one (same elements in the same
        // order), it is kept and only the position moves.
        if (this.items.size() > 0 && (this.items.equals(items))) {
            this.selectItem(current);
        } else {
            this.items.clear();
            this.items.addAll(items);
            this.selectItem(current);
        }
    }

    @Override
    public synchronized void setPlaylist(List<? extends PlaylistItem> items) {
        // The first item becomes current, so the list must not be empty.
        this.setPlaylist(items, items.get(0));
    }

    @Override
    public synchronized void setCurrent(PlaylistItem current) {
        this.selectItem(current);
    }

    @Override
    public PlaylistItem getCurrent() {
        PlaylistItem current = null;
        if (this.isValidIndex(currentIndex)) {
            current = this.items.get(currentIndex);
        }
        return current;
    }

    private boolean isValidIndex(int index) {
        return index >= 0 && index < items.size();
    }

    public PlaylistItem peekNext() {
        int next = this.computeNextIndex(true);
        return this.isValidIndex(next) ? this.items.get(next) : null;
    }

    public PlaylistItem peekPrevious() {
        int previous = this.computePreviousIndex(true);
        return this.isValidIndex(previous) ? this.items.get(previous) : null;
    }

    /**
     * Advances the current position to the next item, wrapping to the first one
     * when {@code isCircular} is set.
     *
     * @return current item, or null if the playlist is empty.
     */
    @Override
    public PlaylistItem advance(boolean isCircular) {
        // With size 3 at index 2, circular wraps to 0 and non-circular stays at 2. On an empty
        // list the index becomes 0 or -1, and null is returned.
        currentIndex = computeNextIndex(isCircular);
        return this.isValidIndex(currentIndex) ? this.items.get(currentIndex) : null;
    }

    @Override
    public PlaylistItem findByName(String name) {
        PlaylistItem result = null;
        for (PlaylistItem item : this.items) {
            if (item.getName().equals(name)) {
                result = item;
                break;
            }
        }
        return result;
    }

    @Override
    public boolean isLooping() {
        return false;
    }

    public boolean hasNext() {
        // True whenever the index is anything other than the last index.
        return currentIndex != items.size() - 1;
    }

    public void selectItem(PlaylistItem current) {
        currentIndex = items.indexOf(current);
        // An item that is not in the list selects position 0.
        currentIndex = currentIndex == -1 ? 0 : currentIndex;
    }

    public int getIndex() {
        return currentIndex;
    }

    public void clear() {
        items.clear();
        currentIndex = 0;
    }

    /**
     * At the ends, the circular variant wraps around and the other one clamps;
     * computePreviousIndex mirrors this, so previous from 0 gives size-1 or 0.
     */
    private int computeNextIndex(boolean isCircular) {
        if (isCircular) {
            return (currentIndex < items.size() - 1) ? currentIndex + 1 : 0;
        } else {
            return (currentIndex < items.size() - 1) ?
                    currentIndex + 1 : items.size() - 1;
        }
    }

    private int computePreviousIndex(boolean isCircular) {
        if (isCircular) {
            return (currentIndex > 0) ? currentIndex - 1 : items.size() - 1;
        } else {
            return (currentIndex > 0) ? currentIndex - 1 : 0;
        }
    }
}
