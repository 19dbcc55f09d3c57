package com.talnero.playit;

/**
 * A remote input of bx's actions.
 */
public class dd extends dl {
}
