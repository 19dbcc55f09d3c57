/*
 * States of the WebVTT line parser, from before the signature to cue text.
 */
package com.talnero.playit;

enum WebVttParseState {NONE, SIGNATURE, EMPTY_LINE, CUE_ID, CUE_TIMECODE, CUE_TEXT}
