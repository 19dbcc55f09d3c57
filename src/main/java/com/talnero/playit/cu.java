package com.talnero.playit;

/**
 * Makes notification actions (bx.d).
 */
public interface cu {
}
