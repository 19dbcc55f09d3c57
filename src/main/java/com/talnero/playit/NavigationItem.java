package com.talnero.playit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Navigation entry. Items built from JSON carry name, icon, action type and action parameter. The
 * field constructor sets icon and label resource ids, group and visibility instead.
 */
public class NavigationItem {
    private String id;
    private String name;
    private String icon;
    private int iconResId;
    private int nameResId;
    private int group;
    private int actionType;
    private boolean pending = false;
    private boolean fromJson = false;
    private String actionParam;
    private boolean visible = true;

    /**
     * fromJson is set to true here, while the JSON constructor sets it to false.
     */
    public NavigationItem(String id, int iconResId, int nameResId, int group, int actionType, boolean visible) {
        this.id = id;
        this.iconResId = iconResId;
        this.nameResId = nameResId;
        this.group = group;
        this.actionType = actionType;
        this.visible = visible;
        this.fromJson = true;
    }

    /**
     * Only "id" is required, and getString throws JSONException if it is absent. A missing name,
     * icon or action_param becomes "", and a missing action_type becomes -1. The icon and label ids
     * and the group stay 0 and visible stays true.
     */
    public NavigationItem(JSONObject json) throws JSONException {
        this.id = json.getString("id");
        if (json.has("name")) {
            this.name = json.getString("name");
        } else {
            this.name = "";
        }
        if (json.has("icon")) {
            this.icon = json.getString("icon");
        } else {
            this.icon = "";
        }

        if (json.has("action_param")) {
            this.actionParam = json.getString("action_param");
        } else {
            this.actionParam = "";
        }

        if (json.has("action_type")) {
            this.actionType = json.getInt("action_type");
        } else {
            this.actionType = -1;
        }
        this.fromJson = false;
    }

    public String getId() {
        return id;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getGroup() {
        return group;
    }

    public int getActionType() {
        return actionType;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
