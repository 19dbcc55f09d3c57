/*
 * Holds a mutable list of char sequences on top of NotificationStyle.
 */
package com.talnero.playit;

import java.util.ArrayList;

public class CharSequenceListHolder extends NotificationStyle
{
  ArrayList<CharSequence> items = new ArrayList<CharSequence>();
}
