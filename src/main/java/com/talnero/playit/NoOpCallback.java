/*
 * Implements Callback without declaring any members of its own.
 */
package com.talnero.playit;

final class NoOpCallback implements Callback {
}
