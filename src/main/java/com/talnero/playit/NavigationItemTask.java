package com.talnero.playit;

import com.talnero.playit.main.navigation.NavigationView;

class NavigationItemTask extends AsyncCallback {
    final NavigationItem item;
    final NavigationSelectHandler owner;

    NavigationItemTask(NavigationSelectHandler owner, NavigationItem item) {
        this.owner = owner;
        this.item = item;
    }


    /**
     * Navigates with the view's context, then refreshes the navigation adapter if one exists. The
     * exception argument is not read.
     */
    @Override
    public void callback(Exception exception) {
        NavigationHelper.navigate(NavigationView.getContext(this.owner.navigationView), item);
        if (NavigationView.getAdapter(owner.navigationView) != null) {
            NavigationView.getAdapter(owner.navigationView).refresh();
        }
    }
}
