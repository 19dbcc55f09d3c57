/*
 * Maps random UUID tokens to values in a shared concurrent map.
 */
package com.talnero.playit;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TokenStore {
    private static Map<String, String> tokenMap = new ConcurrentHashMap<>();

    public static String createToken(String value) {
        String uuid = UUID.randomUUID().toString();
        // ConcurrentHashMap rejects null, so a null value throws NullPointerException; the same
        // value may be stored under several tokens.
        tokenMap.put(uuid, value);
        return uuid;
    }

    public static void removeToken(String uuid) {
        tokenMap.remove(uuid);
    }

    public static boolean hasValue(String value) {
        // Scans every stored value.
        return tokenMap.containsValue(value);
    }
}
