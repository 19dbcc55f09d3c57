/*
 * Loads a VobSub subtitle set for a media item and returns it as a single Caption. loadSubtitles
 * runs four steps in order. readIdxTimestamps reads the .idx file that sits next to the media and
 * fills the track, name and timestamp lists. parseTrackHeaders sets languageId and languageName
 * from the first track. buildCues turns the timestamps into cues and adds the caption to the list.
 * extractInBackground then starts a VobSubParseTask with this instance and the same caption and
 * list objects. The caption is already in the returned list before that task runs, and currentCue
 * holds the last cue built.
 */
package com.talnero.playit.caption.format;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.talnero.playit.Caption;
import com.talnero.playit.CaptionCue;
import com.talnero.playit.FileUtils;
import com.talnero.playit.MediaItem;
import com.talnero.playit.TaskRunner;
import com.talnero.playit.Timecode;
import com.talnero.playit.VobSubParseTask;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FormatVobSub {
    private Context context;
    public String languageId = "en";
    public String languageName = "en";
    public CaptionCue currentCue = null;

    /**
     * Each sortedStartTimes entry is a cue's start minus this lead, clamped at 0: a start of 4000
     * gives 3000, and a start of 500 gives 0.
     */
    public static int leadMs = 1000;

    public FormatVobSub(Context context) {
        this.context = context;
    }

    public static Context getContext(FormatVobSub formatVobSub) {
        return formatVobSub.context;
    }

    public List<Caption> loadSubtitles(String subPath, MediaItem mediaItem, String subFormat) {
        String mediaPath = mediaItem.getPath();
        String vobSubPath;
        int length;
        // Strips the extension, so "/a/movie.mkv" becomes "/a/movie" and the index is read from
        // "/a/movie.idx". A path with no '.' makes substring throw, and the same holds for subPath
        // below.
        vobSubPath = mediaPath.substring(0, mediaPath.lastIndexOf("."));

        String subBasePath = subPath.substring(0, subPath.lastIndexOf("."));
        String folderName="";
        //转化为本地可接受的文件名路径
        if(FileUtils.isNotEmpty(subBasePath)){
            // Drops the characters / \ : * ? < > | to form a single folder name, so "/sd/x/movie"
            // becomes "sdxmovie". When subBasePath is empty, folderName stays "".
            folderName=subBasePath.replaceAll("[/\\\\:*?<>|]", "");
            if(FileUtils.isEmpty( subBasePath)){
                folderName="subnoname";
            }
        }

        // The unsanitized subBasePath is appended under the sanitized folder. Cue texts later add
        // "-0001.pgm" and so on to this prefix.
        String pgmPath = Environment.getExternalStorageDirectory()+"/Splayer/subtitles/" + folderName+"/"+subBasePath;
        String folderPath = Environment.getExternalStorageDirectory()+"/Splayer/subtitles/" + folderName+"/";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            // Creates the folder and any missing parents before images are expected there.
            folder.mkdirs();
        }

        List<String> tracks = new ArrayList<>();
        List<String> trackNames = new ArrayList<String>();
        List<Integer> timestamps = new ArrayList<Integer>();

        List<Caption> captions = new ArrayList<>();
        Caption caption = new Caption();
        caption.version = subPath;
        caption.autoWrap = false;

        // The returned count covers only the first track's timestamps, and it is 0 if the .idx
        // file cannot be read.
        length = readIdxTimestamps(vobSubPath, 0, "", false, tracks, trackNames, timestamps);
        parseTrackHeaders(length, tracks, trackNames);
        caption.format = languageName;
        buildCues(pgmPath, length, timestamps, captions, caption);
        extractInBackground(vobSubPath, pgmPath,captions,  caption);

        return captions;
    }

    private void extractInBackground(String vobSubPath, String pgmPath,final List<Caption> captions, final Caption caption) {
        VobSubParseTask vobSubParseTask = new VobSubParseTask(FormatVobSub.this, vobSubPath, pgmPath, captions, caption);
        TaskRunner.execute(vobSubParseTask);

    }

    /**
     * For n timestamps this builds n-1 cues, because the last timestamp only ends the cue before
     * it. Cues are keyed by start time, so a repeated start replaces the earlier cue in cues while
     * sortedStartTimes still gets an entry for it. On the last pass currentCue is set to a new
     * empty cue that is not stored.
     */
    private void buildCues(String pgmPath, int length, List<Integer> timestamps, List<Caption> captions, Caption caption) {
        int i = 0;
        while (i < length) {
            currentCue = new CaptionCue();
            if (i < length - 1) {
                int startTime = timestamps.get(i);
                int endTime = timestamps.get(i + 1);
                // Caps each cue at 3 seconds: starts of 10000 and 15000 give an end of 13000,
                // while 10000 and 12000 keep 12000.
                if (endTime > startTime + 3000) {
                    endTime = startTime + 3000;
                }

                Timecode start = new Timecode();
                start.setMillis(startTime);
                currentCue.start = start;

                Timecode end = new Timecode();
                end.setMillis(endTime);
                currentCue.end = end;
                // Uses a 1-based, four-digit index, so the first cue's text is pgmPath +
                // "-0001.pgm".
                currentCue.plainText= pgmPath + "-" + String.format("%04d", (i + 1)) + ".pgm";
                caption.cues.put(startTime, currentCue);
                // Inserting at index i works because this fresh caption's list holds exactly i
                // entries at this point.
                caption.sortedStartTimes.add(i, startTime - leadMs > 0 ? startTime - leadMs : 0);
            }

            i++;
        }
        // The caption is added even when it has no cues.
        captions.add(caption);


    }

    /**
     * For a header like "id: en, index: 0", the language is the text between the first ':' and the
     * last ','. There must be a ',' after the ':', or substring throws. The first track (i == 0),
     * whose timestamps are read, sets the language fields.
     */
    private void parseTrackHeaders(int length, List<String> tracks, List<String> trackNames) {
        int i = 0;
        while (i < tracks.size()) {
            //如：id: en, index: 0
            String header = tracks.get(i);
            int startPos = header.indexOf(":");
            int endPos = header.lastIndexOf(",");
            header.lastIndexOf(":");
            String lang = "id=" + header.substring(startPos + 1, endPos).trim();
            if (i == 0) {
                languageId = header.substring(startPos + 1, endPos).trim();
                languageName = header.substring(startPos + 1, endPos).trim();
            }

            String nameLine = trackNames.get(i);
            startPos = nameLine.indexOf("#");
            // The track name is the text after the first '#' of the line before the header. With
            // no '#', indexOf gives -1 and the whole line is kept.
            String trackName = nameLine.substring(startPos + 1).trim();
            // Other tracks are only logged; only track 0 changes state.
            Log.i("FormatVobSub", "Java language====" + lang + "languageName===" + trackName + "  lines====" + length);
            i++;
        }
    }

    /**
     * Reads <path>.idx as UTF-8. A header is any line containing both "id:" and "index:". inFirstTrack
     * is true only after the first header, so later tracks' timestamps are skipped. Any exception
     * ends reading, and whatever was gathered so far is kept.
     */
    private int readIdxTimestamps(String vobSubPath, int length, String lang, boolean inFirstTrack, List<String> tracks, List<String> trackNames, List<Integer> timestamps) {

        try {
            File file = new File(vobSubPath + ".idx");

            InputStreamReader inputReader = new InputStreamReader(
                    new FileInputStream(file), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            String previousLine = "";
            CaptionCue cue;
            int startPos, endPos;
            while ((line = bufReader.readLine()) != null) {
                cue = new CaptionCue();
                if (line.contains("id:") && line.contains("index:")) {
                    if (tracks.size() == 0) {
                        inFirstTrack = true;
                    } else {
                        inFirstTrack = false;
                    }
                    tracks.add(line);
                    // The line just before each header is kept as its name line, and it is "" if
                    // the header is the file's first line.
                    trackNames.add(previousLine);
                }
                if (inFirstTrack && line.startsWith("timestamp:")) {
                    // For "timestamp: 00:01:02:345, filepos: 0" this takes "00:01:02:345". A line
                    // with no ',' makes substring throw, which ends the whole read.
                    startPos = line.indexOf("timestamp:") + "timestamp:".length();
                    endPos = line.indexOf(",");
                    String stime = line.substring(startPos, endPos).trim();
                    cue.start = new Timecode("hh:mm:ss:ms", stime);
                    timestamps.add(cue.start.getMillis());
                    length++;
                }
                previousLine = line;

            }
            return length;

        } catch (Exception e) {

        }
        return length;
    }

    /**
     * Passes straight through to VobSubDecoder.
     */
    public String getVobSub(String inputPath, String outputPath, String language, String fileName_ext) {
        return VobSubDecoder.getVobSub(inputPath, outputPath, language, fileName_ext);
    }
}
