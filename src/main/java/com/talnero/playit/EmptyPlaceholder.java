/*
 * Declares an empty public class with no fields or methods.
 */
package com.talnero.playit;

public class EmptyPlaceholder {
}
