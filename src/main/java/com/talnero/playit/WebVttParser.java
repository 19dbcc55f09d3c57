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

    public List<Caption> parse(final String path, final MediaItem mediaItem, final String encoding) throws CaptionException, IOException {
        final List<Caption> captionSets = new ArrayList<>();

        WebVttParseState nextState;
        String cueText = "";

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
                // The first line must be "WEBVTT" (after an optional BOM), alone or followed by a
                // space or tab and text. Any other line in state NONE reaches the final else and
                // throws.
                if (line.startsWith("\uFEFF")) {
                    line = line.substring(1);
                }
                if (line.equals("WEBVTT") || line.startsWith("WEBVTT ") || line.startsWith("WEBVTT\t")) {
                    state = WebVttParseState.SIGNATURE;
                    continue;
                }
            }

            // Header lines, and NOTE / STYLE / REGION blocks, are skipped up to the next blank line
            if (state == WebVttParseState.SIGNATURE) {
                if (line.isEmpty()) {
                    state = WebVttParseState.EMPTY_LINE;
                }
                continue;
            }

            // Cue
            if (state == WebVttParseState.EMPTY_LINE) { // is Empty, go to CUE_ID
                if (line.isEmpty()) {
                    continue;
                }
                if (line.startsWith("NOTE") || line.equals("STYLE") || line.equals("REGION")) {
                    state = WebVttParseState.SIGNATURE;
                    continue;
                }
                cue = new CaptionCue();
                state = WebVttParseState.CUE_ID;

                // Cue ID is optional: a line that is not a timecode is taken as the cue ID
                if (!line.contains("-->")) {
                    // State is CUE_ID, so the next line is taken as this cue's timecode.
                    continue;
                }
            }

            if (state == WebVttParseState.CUE_ID) {
                // Each side is "[h+:]mm:ss.mmm"; cue settings may follow the end time
                final int arrow = line.indexOf("-->");
                if (arrow < 0) {
                    captionSet.errorLog += String.format("Timecode textLine is badly formated: %s", line);
                    throw new CaptionException(captionSet.errorLog);
                } else {
                    try {
                        cue.start = new Timecode("hh:mm:ss.ms", line.substring(0, arrow));
                        cue.end = new Timecode("hh:mm:ss.ms", line.substring(arrow + 3).trim().split("\\s+")[0]);
                    } catch (NumberFormatException e) {
                        captionSet.errorLog += String.format("Timecode textLine is badly formated: %s", line);
                        throw new CaptionException(captionSet.errorLog);
                    }
                }
                state = WebVttParseState.CUE_TIMECODE;
                continue;
            }

            // Cue Text, or Empty Line
            if (state == WebVttParseState.CUE_TIMECODE || state == WebVttParseState.CUE_TEXT) {
                // Text lines are joined with "<br />", the line break Html.fromHtml keeps.
                if (!cueText.isEmpty() && !line.isEmpty()) {
                    cueText += "<br />";
                }
                cueText += line;
                nextState = WebVttParseState.CUE_TEXT;

                if (line.isEmpty()) {
                    cue.styledText = cueText;
                    // Cues are keyed by start millis, so a later cue with the same start replaces
                    // the earlier one.
                    captionSet.cues.put(cue.start.getMillis(), cue);

                    cue = null;
                    cueText = "";

                    nextState = WebVttParseState.EMPTY_LINE;
                }
                state = nextState;
                continue;
            } else {
                captionSet.errorLog += String.format("Unexpected line: %s", line);
                throw new CaptionException(captionSet.errorLog);
            }
        }

        // A last cue with no blank line before end of file
        if (cue != null && state == WebVttParseState.CUE_TEXT) {
            cue.styledText = cueText;
            captionSet.cues.put(cue.start.getMillis(), cue);
        }

        captionSet.stripped = true;
        captionSets.add(captionSet);

        return captionSets;
    }
}
