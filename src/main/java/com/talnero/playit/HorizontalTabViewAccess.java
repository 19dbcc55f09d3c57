package com.talnero.playit;

/** Marker argument of the tab strip's package-crossing constructors; always passed as null. */
public final class HorizontalTabViewAccess {
    private HorizontalTabViewAccess() {
    }
}
