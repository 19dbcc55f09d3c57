package com.talnero.playit;

/**
 * Why the common service was started; the value goes into the start intent's "StartType" extra.
 */
public enum StartType {
    ConnChange("conn_change");

    private final String value;

    StartType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
