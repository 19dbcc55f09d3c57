package com.talnero.playit;

/**
 * The conditions a start runs under: the network status ("wifi", "mobile", "offline").
 */
public final class PlayerParams {
    private final String networkStatus;

    private PlayerParams(String networkStatus) {
        this.networkStatus = networkStatus;
    }

    public static PlayerParams create(String networkStatus) {
        return new PlayerParams(networkStatus);
    }

    @Override
    public String toString() {
        return "network=" + networkStatus;
    }
}
