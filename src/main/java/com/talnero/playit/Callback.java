package com.talnero.playit;

/**
 * A callback marker type with no members of its own (NoOpCallback implements it).
 */
interface Callback {
}
