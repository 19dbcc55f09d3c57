package com.talnero.playit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses a WebVTT file into a single Caption and returns it as the only element of the list. Every
 * line is trimmed, then drives a state machine.
 */
public class WebVttParser {

    /**
     * Chosen by line length: 29 is the length of "hh:mm:ss.mmm --> hh:mm:ss.mmm". Any other length
     * is read as "mm:ss.mmm --> mm:ss.mmm", where the arrow starts at index 10 instead of 13.
     */
    private boolean hasHours = true;

    public List<Caption> parse(final String path, final MediaItem mediaItem, final String encoding) throws CaptionException, IOException {
        final List<Caption> captionSets = new ArrayList<>();

        WebVttParseState nextState;
        String nextStyle = "";

        final Caption captionSet = new Caption();
        CaptionCue cue = null;

        final InputStream stream = mediaItem.openStream();
        captionSet.version = path;
        captionSet.autoWrap = true;

        String line;
        final BufferedReader reader = new BufferedReader(new InputStreamReader(stream, encoding));

        WebVttParseState state = WebVttParseState.NONE;  // First state

        while ((line = reader.readLine()) != null) {
            line = line.trim();

            // Signature, or "WEBVTT" for state == WebVttParseState.NONE
            if (state == WebVttParseState.NONE) {
                // The first line must be exactly "WEBVTT". Any other line in state NONE, including
                // a blank line or "WEBVTT" followed by text, reaches the final else and throws.
                if (line.equals("WEBVTT")) {
                    state = WebVttParseState.SIGNATURE;
                    continue;
                }
            }

            // Cue
            if (state == WebVttParseState.SIGNATURE || state == WebVttParseState.EMPTY_LINE) { // is Empty, go to CUE_ID
                if (line.isEmpty()) {
                    continue;
                }
                cue = new CaptionCue();
                state = WebVttParseState.CUE_ID;

                // Cue settings after the end time change the length, so such a line counts as
                // having no hours.
                if (line.length() == 29) {
                    hasHours = true;
                } else {
                    hasHours = false;
                }

                // Cue ID is optional: a line that is not a timecode is taken as the cue ID
                if (line.length() < 16 || (!line.substring(13, 16).equals("-->") && hasHours) || (!line.substring(10, 13).equals("-->") && !hasHours)) {
                    // State is CUE_ID, so the next line is taken as this cue's timecode.
                    continue;
                }
            }

            if (state == WebVttParseState.CUE_ID) {
                // The timecode line may follow a cue ID line of another length
                hasHours = line.length() == 29;

                if (!line.substring(13, 16).equals("-->") && hasHours) {
                    captionSet.errorLog += String.format("Timecode textLine is badly formated: %s", line);
                    throw new CaptionException(captionSet.errorLog);
                } else if (!line.substring(10, 13).equals("-->") && !hasHours) {
                    captionSet.errorLog += String.format("Timecode textLine is badly formated: %s", line);
                    throw new CaptionException(captionSet.errorLog);
                } else {
                    // [h+]mm:ss.ms
                    if (line.substring(13, 16).equals("-->") && hasHours) {
                        // substring(0, 12) is "hh:mm:ss.mmm". Index 17 skips the start time and "
                        // --> ".
                        cue.start = new Timecode("hh:mm:ss.ms", line.substring(0, 12));
                        cue.end = new Timecode("hh:mm:ss.ms", line.substring(17));
                    } else if (line.substring(10, 13).equals("-->") && !hasHours) {
                        // 9 chars of "mm:ss.mmm", then 14 = 9 + " --> ".
                        cue.start = new Timecode("mm:ss.ms", line.substring(0, 9));
                        cue.end = new Timecode("mm:ss.ms", line.substring(14));
                    }

                }
                state = WebVttParseState.CUE_TIMECODE;
                continue;
            }

            // Cue Text, or Empty Line
            if (state == WebVttParseState.CUE_TIMECODE || state == WebVttParseState.CUE_TEXT) {
                // Text lines are joined with "\n". The closing blank line is appended too, so
                // styledText ends with "\n".
                if (!nextStyle.isEmpty()) {
                    nextStyle += "\n";
                }
                nextStyle += line;
                nextState = WebVttParseState.CUE_TEXT;

                if (line.isEmpty()) {
                    cue.styledText = nextStyle;
                    // Cues are keyed by start millis, so a later cue with the same start replaces
                    // the earlier one. A last cue with no blank line before end of file is never
                    // stored.
                    captionSet.cues.put(cue.start.getMillis(), cue);

                    cue = null;
                    nextStyle = "";

                    nextState = WebVttParseState.EMPTY_LINE;
                }
                state = nextState;
                continue;
            } else {
                captionSet.errorLog += String.format("Unexpected line: %s", line);
                throw new CaptionException(captionSet.errorLog);
            }
        }

        captionSet.stripped = true;
        captionSets.add(captionSet);

        return captionSets;
    }
}
