/*
 * Empty public class with no fields or methods.
 */
package com.talnero.playit;

public class ShareHelper {
}
