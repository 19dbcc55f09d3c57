/*
 * Lists three constants, ONEBUTTON, TWOBUTTON and NOBUTTON, with no fields or methods of their
 * own.
 */
package com.talnero.playit;

public enum ButtonMode {
    ONEBUTTON,
    TWOBUTTON,
    NOBUTTON
}
