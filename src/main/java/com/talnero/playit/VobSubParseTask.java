/*
 * Runs a VobSub extraction and turns its output into one caption set of image cues. execute
 * records the start time and stores the status string from formatVobSub.getVobSub. callback relies
 * on both of those values. On status "4" it reads the timing text written next to the images at
 * pgmBasePath + ".txt" and builds one cue per "start:end" entry, each pointing at a numbered .pgm
 * file. It then puts captionSet into captionSets. On status "1" to "3" it only reports an
 * analytics error.
 */
package com.talnero.playit;

import android.util.Log;

import com.talnero.playit.caption.format.FormatVobSub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class VobSubParseTask extends BackgroundTask {

    final FormatVobSub formatVobSub;
    final String vobSubPath;
    final String pgmBasePath;
    /**
     * Shared list owned by the caller; cleared and refilled with captionSet on success.
     */
    final List captionSets;
    final Caption captionSet;
    /**
     * Status code from getVobSub; read only by callback.
     */
    String result;
    long startTime;

    public VobSubParseTask(final FormatVobSub formatVobSub, final String vobSubPath,
                           final String pgmBasePath, final List captionSets, final Caption captionSet) {
        super();
        this.formatVobSub = formatVobSub;
        this.vobSubPath = vobSubPath;
        this.pgmBasePath = pgmBasePath;
        this.captionSets = captionSets;
        this.captionSet = captionSet;
    }

    @Override
    public void execute() {
        startTime = System.currentTimeMillis();
        result = formatVobSub.getVobSub(vobSubPath, pgmBasePath, formatVobSub.languageId, formatVobSub.languageName);
    }

    @Override
    public void callback(final Exception e) {
        // "4" means the images were extracted; "1" to "3" are error codes
        if ("4".equals(result)) {
            // Elapsed time from the start of execute to this callback, which is logged and sent to
            // analytics.
            final long parseTime = System.currentTimeMillis() - startTime;
            Log.i("FormatVobSub", "parsing finish time=====" + parseTime + "ms");
            SubtitleParseAnalytics.collectParseSubFileTime(FormatVobSub.getContext(formatVobSub), parseTime);

            String timingText = "";
            try {
                // Lines are joined with no separator, so entries are told apart only by ';', never
                // by line breaks.
                final File timingFile = new File(pgmBasePath + ".txt");
                final InputStream instream = new FileInputStream(timingFile);
                final InputStreamReader inputreader = new InputStreamReader(instream, "UTF-8");
                final BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    timingText += line;
                }
            } catch (final Exception e1) {
                // Keep whatever was read so far
            }

            // "start:end" pairs in 90 kHz ticks, separated by ';'
            final String[] timingEntries = timingText.split(";");
            // Both collections are emptied first, so a repeated callback replaces the cues instead
            // of adding duplicates.
            captionSets.clear();
            captionSet.cues.clear();

            for (int i = 0; i < timingEntries.length; i++) {
                // Resets formatVobSub.currentCue for every entry; the cue stored below is a
                // separate object.
                formatVobSub.currentCue = new CaptionCue();
                final String[] startEnd = timingEntries[i].split(":");
                // An empty or cut-off entry (no or unreadable timing file) has no times to take.
                if (startEnd.length < 2) {
                    continue;
                }

                final CaptionCue captionCue = new CaptionCue();

                // Ticks at 90 kHz are 90 per millisecond, so "90000" becomes 1000 ms.
                final int start = (int) (Float.parseFloat(startEnd[0]) / 90);
                final int end = (int) (Float.parseFloat(startEnd[1]) / 90);

                captionCue.start = new Timecode();
                captionCue.start.setMillis(start);

                captionCue.end = new Timecode();
                captionCue.end.setMillis(end);

                // plainText holds an image path, not text; entry i = 0 maps to pgmBasePath +
                // "-0001.pgm".
                captionCue.plainText = pgmBasePath + "-" + String.format("%04d", (i + 1)) + ".pgm";

                // A cue longer than 30 s (start 1000, end 32000 gives 31000) marks the whole set
                // as failed, but the cue is still added.
                if (captionCue.end.getMillis() - captionCue.start.getMillis() > 30000) {
                    captionSet.failed = true;
                }
                // Keyed by start millis, so a later entry with the same start replaces the earlier
                // one.
                captionSet.cues.put(start, captionCue);
                // Preload time is leadMs before the start, clamped to 0 below, so a start earlier
                // than leadMs preloads at 0.
                final int time = start - FormatVobSub.leadMs;

                // Slot i is overwritten rather than shifted, so slot i keeps the preload time of
                // entry i.
                if (i < captionSet.sortedStartTimes.size() && captionSet.sortedStartTimes.get(i) != null) {
                    captionSet.sortedStartTimes.remove(i);
                }
                captionSet.sortedStartTimes.add(i, time > 0 ? time : 0);
            }
            Log.i("FormatVobSub", "LASt_strs.length=======" + timingEntries.length + "   captionSetcaptions == " + captionSet.cues.size() + "captionSet.captionPreloadTime" + captionSet.sortedStartTimes.size());
            captionSets.add(captionSet);
        } else if ("1".equals(result)) {
            // Statuses "1", "2" and "3" each map to a fixed error message; any other status that
            // is not "4" reports nothing.
            SubtitleParseAnalytics.collectParseSubFileError(FormatVobSub.getContext(formatVobSub), "Couldn't open VobSub files");
        } else if ("2".equals(result)) {
            SubtitleParseAnalytics.collectParseSubFileError(FormatVobSub.getContext(formatVobSub), "Setting both lang and index not supported");
        } else if ("3".equals(result)) {
            SubtitleParseAnalytics.collectParseSubFileError(FormatVobSub.getContext(formatVobSub), "Index argument out of range");
        }
    }
}
