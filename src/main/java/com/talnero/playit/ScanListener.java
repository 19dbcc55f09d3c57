/*
 * Callback MediaLoader invokes during a scan with each event and its folder item.
 */
package com.talnero.playit;

public interface ScanListener {
    public void onScanEvent(ScanEvent event, VideoDetailItem item);
}
