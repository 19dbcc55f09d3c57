/*
 * Declares a package-private class with no members.
 */
package com.talnero.playit;

class EmptyPlaceholder2 {
}
