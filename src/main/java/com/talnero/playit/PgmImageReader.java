/*
 * Parses the header of a binary greyscale (P5) image and then reads its pixels as packed ARGB
 * ints. open must run first: it opens the file, keeps the stream in a field and reads the header
 * fields, leaving the stream at the first pixel byte. readPixels then reads from that same stream,
 * taking the size and layout from its arguments rather than from the fields. If the header is
 * rejected, width and height stay 0.
 */
package com.talnero.playit;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class PgmImageReader {

    /**
     * Set by open from the header; stays 0 if the magic is not P5 or a number is missing.
     */
    int width;
    int height;
    int maxValue;
    char firstMagicChar;
    char secondMagicChar;
    DataInputStream stream;

    // Reads the header of a binary greyscale (P5) image: width, height and maximum value
    public void open(String filePath) {
        try {
            stream = new DataInputStream(new FileInputStream(filePath));
            char c;
            int value;
            // Any magic other than "P5" leaves the size at 0 (no image).
            firstMagicChar = (char) stream.readByte();
            secondMagicChar = (char) stream.readByte();
            if (firstMagicChar != 'P' || secondMagicChar != '5') {
                return;
            }
            // Skips the single whitespace byte after the magic.
            stream.readByte();
            c = (char) stream.readByte();
            if (c == '#') {
                do {
                    c = (char) stream.readByte();
                } while ((c != '\n') && (c != '\r'));
                // Only one comment line is skipped; c is now the first character of the width.
                c = (char) stream.readByte();
            }
            if (c >= '0' && c <= '9') {
                value = 0;
                do {
                    // Builds the number digit by digit; for "640" value goes 6, 64, 640.
                    value = value * 10 + c - '0';
                    c = (char) stream.readByte();
                } while (c >= '0' && c <= '9');
                // The loop has consumed the first non-digit, which is the separator, so the next
                // read is the first digit of the height.
                width = value;
            } else {
                System.out.print("Errow!");
                return;
            }
            c = (char) stream.readByte();
            if (c >= '0' && c <= '9') {
                value = 0;
                do {
                    value = value * 10 + c - '0';
                    c = (char) stream.readByte();
                } while (c >= '0' && c <= '9');
                height = value;
            } else {
                System.out.print("Errow!");
                return;
            }
            c = (char) stream.readByte();
            if (c >= '0' && c <= '9') {
                value = 0;
                do {
                    value = value * 10 + c - '0';
                    c = (char) stream.readByte();
                } while (c >= '0' && c <= '9');
                // The byte after maxValue has been consumed, so the stream now sits at the first
                // pixel byte.
                maxValue = value;
            } else {
                System.out.print("Errow!");
                return;
            }
        } catch (IOException e) {
            System.out.println("Exception!");
        }

    }

    /**
     * format is the magic number and picks a layout: 6 (P6) means 3 bytes RGB, 5 (P5) means 1 grey
     * byte. Any other value returns an all-zero array without reading.
     */
    public int[] readPixels(int width, int height, int format) {
        // Computed in long so a product such as 70000 * 70000 cannot wrap before it is checked
        // against Integer.MAX_VALUE.
        final long pixelCount = (long) width * height;
        // Bytes per pixel: 3 for P6, 1 for P5, 0 otherwise, so an unknown format needs no data.
        final long bytesNeeded = pixelCount * (format == 6 ? 3 : (format == 5 ? 1 : 0));
        if (width < 0 || height < 0 || pixelCount > Integer.MAX_VALUE || bytesNeeded > remainingBytes()) {
            throw new IllegalArgumentException("Image size does not match the pixel data");
        }
        int[] pixels = new int[(int) pixelCount];
        int r, g, b, c;
        try {
            if (format == 6) {
                for (int i = 0; i < width * height; i++) {
                    r = stream.readByte();
                    // readByte is signed (-128 to 127); adding 256 maps it to 0 to 255, so -1
                    // becomes 255.
                    if (r < 0) {
                        r = r + 256;
                    }
                    g = stream.readByte();
                    if (g < 0) {
                        g = g + 256;
                    }
                    b = stream.readByte();
                    if (b < 0) {
                        b = b + 256;
                    }
                    // Opaque alpha with red, green and blue packed into the low three bytes.
                    pixels[i] = 0xff000000 | (r << 16) | (g << 8) | b;
                }
            } else if (format == 5) {
                for (int i = 0; i < width * height; i++) {
                    c = stream.readByte();
                    if (c < 0) {
                        c = c + 256;
                    }
                    // The grey value is copied into all three channels; c = 128 gives 0xff808080.
                    pixels[i] = 0xff000000 | (c << 16) | (c << 8) | c;
                    // Black pixels become transparent
                    if (pixels[i] == 0xff000000) {
                        pixels[i] = 0;
                    }
                }
            }
        } catch (IOException e) {
            System.out.println("Exception!");
        }
        return pixels;
    }

    /**
     * Returns the stream's available() count, or Long.MAX_VALUE when there is no stream or
     * available() throws, so that the size check in readPixels passes.
     */
    private long remainingBytes() {
        if (stream == null) {
            return Long.MAX_VALUE;
        }
        try {
            return stream.available();
        } catch (IOException e) {
            return Long.MAX_VALUE;
        }
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
