/*
 * Holds one page name and its start time in epoch milliseconds.
 */
package com.talnero.playit;

class PageState {
    public String pageName;

    public long pageStartTime;
}
