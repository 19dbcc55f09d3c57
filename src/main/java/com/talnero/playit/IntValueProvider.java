/*
 * Supplies a width, a height and a rotation as ints.
 */
package com.talnero.playit;

public interface IntValueProvider {
    int getHeight();

    int getRotation();

    int getWidth();
}
