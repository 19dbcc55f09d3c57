/*
 * Declares an empty package-private class with no members or logic.
 */
package com.talnero.playit;

class Placeholder {
}
