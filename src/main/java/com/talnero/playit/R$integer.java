/*
 * Holds a single integer resource id, entry 0x0000 under the 0x7f0a prefix.
 */
package com.talnero.playit;

public final class R$integer {
    public static final int google_play_services_version = 0x7f0a0000;
}
