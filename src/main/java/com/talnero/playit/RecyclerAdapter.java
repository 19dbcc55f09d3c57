package com.talnero.playit;

import android.support.v7.widget.RecyclerView;

/**
 * Base of the app's list adapters; their rows are RecyclerViewHolders. Subclasses name it with or
 * without the type argument, and both see the same onCreateViewHolder/onBindViewHolder.
 */
public abstract class RecyclerAdapter<VH extends RecyclerViewHolder> extends RowAdapter {
}

/** Keeps the row type fixed even where RecyclerAdapter is used raw. */
abstract class RowAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
}
