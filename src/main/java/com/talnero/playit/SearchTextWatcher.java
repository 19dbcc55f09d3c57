/*
 * Passes each finished edit of the search field to SearchActivity.doFilter as a plain string. The
 * before-change and on-change hooks stay empty, so filtering runs only from afterTextChanged with
 * the final text.
 */
package com.talnero.playit;

import android.text.Editable;
import android.text.TextWatcher;

import com.talnero.playit.content.activity.SearchActivity;

/**
 * Filters the search screen's list as the keyword changes.
 */
public class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        SearchActivity.doFilter(activity, s.toString());
    }
}
