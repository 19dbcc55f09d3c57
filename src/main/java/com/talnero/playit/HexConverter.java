/*
 * Turns bytes into lower-case hex, two digits per byte in order; a null array gives an empty
 * string.
 */
package com.talnero.playit;

public final class HexConverter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexConverter() {}

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xf after the shift drops the sign bits that Java adds to negative
            // bytes, so -1 (0xff) gives "ff".
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
