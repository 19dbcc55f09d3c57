/*
 * Writes subtitle files of each supported format into a temporary folder, parses them through the
 * CaptionManager held in its static instance cache, and checks the plain text shown at chosen
 * positions. Most formats share one two-cue script checked by assertTwoCues. Other tests find a
 * subtitle by the video's name through a stand-alone MediaStore provider and render a cue in
 * CaptionView with a stored caption style.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.widget.TextView;

import com.talnero.playit.caption.CaptionView;
import com.ushasdit.badoink.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each subtitle format parsed through CaptionManager as the player calls it. */
@RunWith(RobolectricTestRunner.class)
public class CaptionManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static CaptionManager manager() {
        // The tests rely on an instance already cached under this key; none is created here.
        return CaptionManager.instanceCache.get("PlayNavigationView.prepare");
    }

    private File write(String name, byte[] bytes) throws IOException {
        File f = new File(tmp.getRoot(), name);
        try (OutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private File write(String name, String text) throws IOException {
        return write(name, text.getBytes(StandardCharsets.UTF_8));
    }

    /** What CaptionTextView shows at a position. */
    private static String shown(Caption caption, int ms) {
        // Html.fromHtml drops the markup, so Hello <i>world</i> compares as Hello world.
        return Html.fromHtml(caption.getTextAt(ms, true)).toString();
    }

    /** Cue 1 at 1-4 s on two lines, cue 2 at 5-7 s; the first look-up is a seek into cue 1. */
    private void assertTwoCues(File file, String first, String second) throws Exception {
        Caption caption = manager().parseCaption(MediaItem.fromFile(file));
        assertNotNull(caption);
        assertEquals(true, caption.autoWrap);
        // 3500 falls in cue 1 (1000 to 4000 ms), 4500 in the gap, 6000 in cue 2 (5000 to 7000 ms)
        // and 8000 after both; an empty string is expected outside any cue.
        assertEquals(first, shown(caption, 3500));
        assertEquals("", shown(caption, 4500));
        assertEquals(second, shown(caption, 6000));
        assertEquals("", shown(caption, 8000));
    }

    @Test
    public void srtInLatin1WithoutClosingBlankLine() throws Exception {
        // The bytes are ISO-8859-1 with CRLF endings and no blank line after the last cue, so the
        // parser must cope with non-UTF-8 text and close the final cue at the end of the file.
        File f = write("movie.srt", ("1\r\n00:00:01,000 --> 00:00:04,000\r\nHello <i>world</i>\r\nsecond line\r\n\r\n"
                + "2\r\n00:00:05,000 --> 00:00:07,000\r\nJ\u00e9r\u00f4me a d\u00e9j\u00e0 mang\u00e9 la cr\u00e8me br\u00fbl\u00e9e\r\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        assertTwoCues(f, "Hello world\nsecond line", "J\u00e9r\u00f4me a d\u00e9j\u00e0 mang\u00e9 la cr\u00e8me br\u00fbl\u00e9e");
    }

    @Test
    public void ass() throws Exception {
        // The dialogue text is the last field and itself holds a comma, so only the first nine
        // commas may split it; the override tags are dropped and \N becomes a line break.
        File f = write("movie.ASS", "[Script Info]\nScriptType: v4.00+\n\n[V4+ Styles]\n"
                + "Format: Name, Fontname, Fontsize, PrimaryColour, SecondaryColour, OutlineColour, BackColour, Bold, Italic, "
                + "Underline, StrikeOut, ScaleX, ScaleY, Spacing, Angle, BorderStyle, Outline, Shadow, Alignment, MarginL, MarginR, MarginV, Encoding\n"
                + "Style: Default,Arial,20,&H00FFFFFF,&H000000FF,&H00000000,&H00000000,0,0,0,0,100,100,0,0,1,2,2,2,10,10,10,1\n\n"
                + "[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n"
                + "Dialogue: 0,0:00:01.00,0:00:04.00,Default,,0,0,0,,Hello, {\\i1}world{\\i0}\\Nsecond line\n"
                + "Dialogue: 0,0:00:05.00,0:00:07.00,Default,,0,0,0,,Bye\n");
        assertTwoCues(f, "Hello, world\nsecond line", "Bye");
    }

    @Test
    public void webVttWithBomHeaderNoteSettingsAndTwoLineCue() throws Exception {
        // Covers a BOM, text after WEBVTT, a header line, a two-line NOTE block, a cue id, the
        // short mm:ss.mmm time form, cue settings after the times and a last cue with no trailing
        // newline.
        File f = write("movie.vtt", "\uFEFFWEBVTT - a test\nKind: captions\n\nNOTE a comment\non two lines\n\n"
                + "1\n00:01.000 --> 00:04.000 align:start position:10%\nHello world\nsecond line\n\n"
                + "00:00:05.000 --> 00:00:07.000\nBye");
        assertTwoCues(f, "Hello world\nsecond line", "Bye");
    }

    @Test
    public void longCueShowsAfterAShorterLaterOneEnds() throws Exception {
        File f = write("movie.vtt", "WEBVTT\n\n00:01.000 --> 00:10.000\nLong\n\n00:04.000 --> 00:05.000\nShort\n");
        // At 6000 ms the later short cue (4 to 5 s) has ended while the earlier long one (1 to 10
        // s) still runs, so the look-up must not stop at the latest-starting cue.
        assertEquals("Long", shown(manager().parseCaption(MediaItem.fromFile(f)), 6000));
    }

    @Test
    public void samiTakesTheFirstLanguage() throws Exception {
        // The second class's cue at the same sync must be left out; the &nbsp; syncs end each cue,
        // and &amp; must decode.
        File f = write("movie.smi", "<SAMI><HEAD><STYLE TYPE=\"text/css\"><!--\n.ENCC { Name: English; lang: en-US; }\n"
                + ".FRCC { Name: French; lang: fr-FR; }\n--></STYLE></HEAD><BODY>\n"
                + "<SYNC Start=1000><P Class=ENCC>Hello world<br>second line\n<P Class=FRCC>Bonjour\n"
                + "<SYNC Start=4000><P Class=ENCC>&nbsp;\n<SYNC Start=5000><P Class=ENCC>Bye &amp; bye\n"
                + "<SYNC Start=7000><P Class=ENCC>&nbsp;\n</BODY></SAMI>\n");
        assertTwoCues(f, "Hello world\nsecond line", "Bye & bye");
    }

    @Test
    public void ttml() throws Exception {
        File f = write("movie.ttml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<tt xmlns=\"http://www.w3.org/ns/ttml\" xml:lang=\"en\"><body><div>\n"
                + "<p begin=\"00:00:01.000\" end=\"00:00:04.000\">Hello world<br/>second line</p>\n"
                + "<p begin=\"00:00:05.000\" end=\"00:00:07.000\">Bye</p>\n</div></body></tt>\n");
        assertTwoCues(f, "Hello world\nsecond line", "Bye");
    }

    @Test
    public void sccPopOnCaption() throws Exception {
        // RCL, ENM, PAC row 15, "Hello", EOC at about 1.3 s; EDM at 3 s
        File f = write("movie.scc", "Scenarist_SCC V1.0\n\n00:00:01:00\t9420 9420 94ae 94ae 9452 9452 c8e5 ecec ef80 942f 942f\n\n"
                + "00:00:03:00\t942c 942c\n");
        Caption caption = manager().parseCaption(MediaItem.fromFile(f));
        // Shown at 2000 ms and gone at 3500 ms, after the code at 3 s.
        assertEquals("Hello", shown(caption, 2000));
        assertEquals("", shown(caption, 3500));
    }

    @Test
    public void ebuStl() throws Exception {
        // The header is 1024 bytes of spaces, with two text fields written at offsets 0 and 238.
        byte[] gsi = new byte[1024];
        java.util.Arrays.fill(gsi, (byte) ' ');
        put(gsi, 0, "850STL25.01 0009Title");
        put(gsi, 238, "0000200002001");
        // One 1024-byte header followed by one 128-byte block for each of the two subtitles.
        byte[] stl = new byte[1024 + 2 * 128];
        System.arraycopy(gsi, 0, stl, 0, 1024);
        // The assertion below expects the byte between the two words to come out as a line break.
        tti(stl, 0, 1, 4, "Hello\u008aworld");
        tti(stl, 1, 5, 7, "Bye");
        assertTwoCues(write("movie.stl", stl), "Hello\nworld", "Bye");
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            // Each char is cast to one byte, so only chars below 256 keep their value.
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /** One EBU TTI block: subtitle number sn, in and out at whole seconds, centred text. */
    private static void tti(byte[] stl, int sn, int in, int out, String text) {
        // Blocks start after the header at 128 bytes each, so block 1 begins at 1152.
        int at = 1024 + sn * 128;
        stl[at + 1] = (byte) sn;
        stl[at + 3] = (byte) 0xff;
        stl[at + 7] = (byte) in;
        stl[at + 11] = (byte) out;
        stl[at + 13] = 20;
        stl[at + 14] = 2;
        // The text field runs from byte 16 to the block's end; it is filled with 0x8f first, and
        // the text is then written over its start.
        java.util.Arrays.fill(stl, at + 16, at + 128, (byte) 0x8f);
        put(stl, at + 16, text);
    }

    /** The MediaStore files table, answering "_data LIKE ?" over the test folder. */
    public static class MediaFiles extends ContentProvider {
        static File root;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            // Null arguments give an empty cursor; otherwise each file in root is tried against
            // every argument and added at most once.
            for (File f : args == null ? new File[0] : root.listFiles()) {
                for (String like : args) {
                    // Quoting the whole argument, then closing and reopening the quote around each
                    // %, turns % into .*: for example %/movie.% matches /tmp/x/movie.srt but not
                    // /tmp/x/my movie.srt, ignoring case. The selection text itself is never read.
                    String regex = "(?i)" + java.util.regex.Pattern.quote(like).replace("%", "\\E.*\\Q");
                    if (f.getPath().matches(regex)) {
                        cursor.addRow(new Object[] {f.getPath()});
                        break;
                    }
                }
            }
            return cursor;
        }

        /**
         * The write-side methods do nothing; only query is used.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void findsTheSubtitleNamedLikeTheVideoOnly() throws Exception {
        MediaFiles.root = tmp.getRoot();
        // root must be set before the provider answers any query.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
        write("my movie.srt", "1\n00:00:01,000 --> 00:00:04,000\nOther\n");
        // A file whose name merely ends with the video's base name must not match.
        assertNull(manager().findCaptionByName("movie.mp4"));
        write("movie.srt", "1\n00:00:01,000 --> 00:00:04,000\nMine\n");
        assertEquals("Mine", shown(manager().findCaptionByName("movie.mp4"), 2000));
    }

    @Test
    public void textViewShowsTheCueInTheStoredStyle() throws Exception {
        CaptionOptions options = ConfigUtils.getCaptionStyle();
        // The assertions below expect size step 4 to show as the bigger caption size, and
        // alignment 11 as start, vertically centred gravity.
        options.setSizeStep(4);
        options.setAlignment(11);
        ConfigUtils.saveCaptionStyle(options);
        Caption caption = manager().parseCaption(MediaItem.fromFile(
                write("movie.srt", "1\n00:00:01,000 --> 00:00:04,000\nHello\nsecond line\n")));

        CaptionView view = new CaptionView(RuntimeEnvironment.getApplication());
        view.setCaptionType(1);
        view.setCaption(caption);
        view.refresh();
        TextView text = view.findViewById(R.id.play_caption_text);
        view.showPosition(1500);
        assertEquals("Hello\nsecond line", text.getText().toString());
        // Half a pixel of tolerance allows for the float text size against the integer dimension.
        assertEquals(view.getResources().getDimensionPixelSize(R.dimen.caption_text_size_bigger), text.getTextSize(), 0.5f);
        // Only the start and vertical-centre bits are compared; any other gravity bits are
        // ignored.
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, text.getGravity() & (Gravity.START | Gravity.CENTER_VERTICAL));
        view.showPosition(4500);
        assertEquals("", text.getText().toString());
    }
}
