/*
 * Plays one video through PlayActivity.start with subtitle files written next to it in a temporary
 * folder, then checks what the caption view shows. Before each test, the
 * CaptionManagerTest.MediaFiles provider is set to that folder and registered under the "media"
 * authority. Video items come from PlayActivityTest.playable with a 60000 ms duration. idle
 * alternates short real sleeps with fake looper time so worker threads can load subtitles. Tests
 * switch the display off, pick a file through FileChooserDialog and change the style, reading the
 * results from ConfigUtils and the caption text view.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.talnero.playit.play.PlayActivity;
import com.ushasdit.badoink.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Subtitles in the player: found beside the video, shown in time, picked by hand, styled, turned off. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSubtitleTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private PlayActivity activity;

    @Before
    public void mediaStore() {
        // This static root is set before setupContentProvider runs, so the provider registered for
        // this test serves this test's folder.
        CaptionManagerTest.MediaFiles.root = folder.getRoot();
        Robolectric.setupContentProvider(CaptionManagerTest.MediaFiles.class, "media");
    }

    private File write(String name, String text) throws Exception {
        File file = new File(folder.getRoot(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    private void play(String name) throws Exception {
        // The video file holds only the bytes "video"; the player gets its duration and size from
        // the metadata that playable registers.
        VideoDetailItem item = PlayActivityTest.playable(write(name, "video"), 60000);
        List<PlaylistItem> list = new ArrayList<PlaylistItem>();
        list.add(item);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PlayActivity.start(host, list, 0, "test");
        activity = Robolectric.buildActivity(PlayActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // 1.5 s of fake time for preparation before the caller continues.
        idle(1500);
    }

    /** Runs the main looper for ms of fake time, giving the workers real time too. */
    private static void idle(long ms) {
        // Steps 50 ms at a time and rounds up, with a 3 ms real sleep per step for the loading
        // workers.
        for (long t = 0; t < ms; t += 50) {
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle(700);
    }

    private TextView caption() {
        return activity.findViewById(R.id.play_caption_text);
    }

    @Test
    public void subtitleBesideTheVideoIsShownInTimeAndTurnsOff() throws Exception {
        ConfigUtils.setSubtitleEnabled(true);
        // The first cue runs from 0.5 s to 40 s, so after 3 s of fake time "Hello" is showing and
        // the second cue has not been reached.
        write("movie.srt", "1\n00:00:00,500 --> 00:00:40,000\nHello\n\n2\n00:00:40,000 --> 00:00:50,000\nLater\n");
        play("movie.mp4");
        idle(1500);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.play_caption_view).getVisibility());
        assertEquals("Hello", caption().getText().toString());

        click(R.id.play_bar_subtitle);
        ((android.widget.CompoundButton) activity.findViewById(R.id.subset_display_slipbtn)).setChecked(false);
        idle(1500);
        assertEquals(false, ConfigUtils.isSubtitleEnabled());
        assertEquals(false, activity.findViewById(R.id.play_caption_view).isShown());
    }

    @Test
    public void subtitlePickedInThePanelIsLoadedAndStyled() throws Exception {
        ConfigUtils.setSubtitleEnabled(true);
        write("other.srt", "1\n00:00:00,500 --> 00:00:40,000\nPicked\n");
        play("movie.mp4");
        click(R.id.play_bar_subtitle);
        click(R.id.subtitle_open_file);
        FileChooserDialog chooser = null;
        // If several chooser fragments are present, the last one in the list is used.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileChooserDialog) {
                chooser = (FileChooserDialog) f;
            }
        }
        assertNotNull(chooser);
        RecyclerView list = (RecyclerView) ((ViewGroup) chooser.getView().findViewById(R.id.custom_view)).getChildAt(0);
        // An exact 600 by 2000 measure and layout make the list create its rows before they are
        // searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        // The search starts at index 1, so the first child row is never checked.
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if ("other.srt".equals(((TextView) row.findViewById(R.id.file_choose_name)).getText().toString())) {
                row.findViewById(R.id.file_choose_content).performClick();
            }
        }
        idle(2000);
        assertEquals("Picked", caption().getText().toString());

        // the style page: red and the biggest size are saved and the caption follows at once
        click(R.id.subtitle_check);
        activity.findViewById(R.id.color_red_circle).performClick();
        ((SeekBar) activity.findViewById(R.id.play_slide_text_size_bar)).setProgress(3);
        idle(700);
        // After tapping red and setting the size bar to progress 3, the saved style must hold
        // colour code 6 and size step 4. The caption's text size must equal the
        // caption_text_size_bigger dimension within half a pixel.
        assertEquals(6, ConfigUtils.getCaptionStyle().getColorCode());
        assertEquals(4, ConfigUtils.getCaptionStyle().getSizeStep());
        assertEquals(activity.getResources().getDimensionPixelSize(R.dimen.caption_text_size_bigger),
                caption().getTextSize(), 0.5f);
    }
}
