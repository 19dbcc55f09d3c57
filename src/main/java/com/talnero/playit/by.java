package com.talnero.playit;

/**
 * bx's action factory.
 */
class by implements cu {
}
