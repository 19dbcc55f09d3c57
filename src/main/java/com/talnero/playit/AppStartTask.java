package com.talnero.playit;

import android.content.Context;

import java.util.List;

final class AppStartTask extends NamedTask {
    final Context context;
    final List listA;
    final List listB;

    /**
     * The caller's lists are kept as given rather than copied, so later changes to them are seen
     * by execute().
     */
    AppStartTask(String tname, Context context, List listA, List listB) {
        super(tname);
        this.context = context;
        this.listA = listA;
        this.listB = listB;
    }

    @Override
    public void execute() {
        PrefsHelper.loadConfigs(context, "app_start", false, listA, listB);
    }
}
