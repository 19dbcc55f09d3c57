/*
 * Reports one bound row's measured height to the adapter's callback just before the row is first
 * drawn, then unregisters itself.
 */
package com.talnero.playit;

import android.view.ViewTreeObserver;

class DetailPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final DetailAdapter adapter;

    final DetailViewHolder holder;

    DetailPreDrawListener(DetailAdapter adapter, DetailViewHolder holder)
    {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onPreDraw() {
        if ((adapter.heightCallback != null) && adapter.pendingHeightReport)
        {
            // The height is read in pre-draw because measurement is done by then; clearing the
            // flag makes the first reporting row the only one.
            adapter.heightCallback.onHeightMeasured(holder.itemView.getMeasuredHeight());
            adapter.pendingHeightReport = false;
        }
        holder.itemView.getViewTreeObserver().removeOnPreDrawListener(this);
        // Returning true lets the current draw go ahead.
        return true;
    }
}
