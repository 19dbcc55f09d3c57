/*
 * The two helpers share only the class and keep no state between calls; attach calls setFilters,
 * which replaces the field's whole filter array, so any filters set on it earlier are dropped.
 */
package com.talnero.playit;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.Toast;

import com.ushasdit.badoink.player.R;

/**
 * File-name helpers: the lower-case suffix of a name or path, and an input filter that keeps the
 * characters a file name cannot hold out of a text field.
 */
public class FileSuffixUtil {
    private static final String ILLEGAL_CHARS = "\\/:*?\"<>|";

    public static String getSuffix(String name) {
        if (name == null) {
            return "";
        }
        int slash = name.lastIndexOf('/');
        int dot = name.lastIndexOf('.');
        // A dot before the last slash belongs to a folder, so "a.b/c" gives ""; "dir/Clip.MP4"
        // gives "mp4", and "name." gives "" because dot + 1 is the end of the string.
        return dot > slash ? name.substring(dot + 1).toLowerCase() : "";
    }

    public static void attach(EditText editText, final Context context) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (ILLEGAL_CHARS.indexOf(c) < 0) {
                        kept.append(c);
                    }
                }
                // Returning null tells Android to accept the typed text unchanged; the toast and
                // the shortened replacement come only when at least one character was dropped.
                if (kept.length() == end - start) {
                    return null;
                }
                Toast.makeText(context, R.string.play_special_symbol_show_toast, Toast.LENGTH_SHORT).show();
                return kept.toString();
            }
        }});
    }
}
