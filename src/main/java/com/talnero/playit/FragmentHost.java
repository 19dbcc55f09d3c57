package com.talnero.playit;

/**
 * An owner of fragments whose views are handed out through FragmentViewWrapper.
 */
public interface FragmentHost {
}
