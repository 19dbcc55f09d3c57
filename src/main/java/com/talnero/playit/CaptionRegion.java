package com.talnero.playit;

/**
 * A layout region of a subtitle file (TTML regions); the parsers read no fields of it.
 */
public class CaptionRegion
{
}
