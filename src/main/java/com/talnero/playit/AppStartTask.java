/*
 * Wraps one PrefsHelper.loadConfigs call under the "app_start" label, holding the context and both
 * lists until execute runs it as a named task.
 */
package com.talnero.playit;

import android.content.Context;

import java.util.List;

final class AppStartTask extends NamedTask {
    final Context context;
    final List keys;
    final List values;

    AppStartTask(String name, Context context, List keys, List values) {
        super(name);
        this.context = context;
        this.keys = keys;
        this.values = values;
    }

    @Override
    public void execute() {
        PrefsHelper.loadConfigs(context, "app_start", false, keys, values);
    }
}
