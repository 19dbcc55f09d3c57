/*
 * Exercises IjkMediaPlayerWrapper under Robolectric, where nothing is really decoded: a video's
 * duration, size and rotation come from ShadowMediaMetadataRetriever entries keyed by the file
 * path. newPlayer() wires info, size-change, completion and error listeners that all append to one
 * shared events list, so each test asserts the order and count of callbacks as strings. The tests
 * cover a normal prepare, play and complete run driven by advancing the main looper's clock, a
 * missing file, and a decoder that reports an error instead of preparing.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class IjkMediaPlayerWrapperTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared log of callbacks in arrival order, written as "info what extra", "size WxH",
     * "completion" or "error code"; JUnit makes a fresh instance, and so a fresh list, for each
     * test method.
     */
    private final List<String> events = new ArrayList<>();

    private IjkMediaPlayerWrapper newPlayer() {
        IjkMediaPlayerWrapper player = new IjkMediaPlayerWrapper(RuntimeEnvironment.getApplication(), 10);
        player.setOnInfoListener((mp, what, extra) -> events.add("info " + what + " " + extra));
        player.setOnVideoSizeChangedListener((mp, w, h, n, d) -> events.add("size " + w + "x" + h));
        player.setPlayerListener(new BasePlayer.PlayerListener() {
            @Override
            public void onCompletion() {
                events.add("completion");
            }

            @Override
            public void onError(int code) {
                events.add("error " + code);
            }
        });
        return player;
    }

    @Test
    public void aVideoPreparesPlaysAdvancesAndCompletesOnce() throws Exception {
        String path = folder.newFile("clip.mp4").getPath();
        // The shadow retriever answers only for this exact path string; the 3000 ms given here is
        // what getDuration() reports later.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "360");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        IjkMediaPlayerWrapper player = newPlayer();

        player.setDataSource(path);
        // Checked right after setDataSource returns and before any looper idle, so this source is
        // prepared before the call returns.
        assertTrue(player.isPrepared());
        assertEquals(3000, player.getDuration());
        shadowOf(Looper.getMainLooper()).idle();
        // The listener callbacks arrive only after the looper idles; the expected order is info
        // 10001 with the extra 90 given as rotation, then the 640x360 size, then info 3 with extra
        // 0.
        assertEquals("[info 10001 90, size 640x360, info 3 0]", events.toString());

        player.start();
        // Advancing the looper clock by 1000 ms moves the position to 1000, so playback position
        // follows the looper's simulated time, not the wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(1000, player.getCurrentPosition());
        assertTrue(player.isPlaybackActive());
        // Another 5000 ms takes the clock past the 3000 ms end; the three prepare events plus one
        // completion make 4, so completion fired once, and the position then holds at the 3000 ms
        // duration.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals("completion", events.get(events.size() - 1));
        assertEquals(4, events.size());
        assertFalse(player.isPlaybackActive());
        assertEquals(3000, player.getCurrentPosition());
    }

    @Test
    public void aMissingFileEndsInTheErrorPath() {
        // With no file behind the path, the player is not prepared, getDuration() returns
        // Integer.MAX_VALUE and no listener fires, onError included.
        IjkMediaPlayerWrapper player = newPlayer();
        player.setDataSource(new File(folder.getRoot(), "gone.mp4").getPath());
        assertFalse(player.isPrepared());
        assertEquals(Integer.MAX_VALUE, player.getDuration());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
    }

    @Test
    public void aSourceThatFailsToPrepareEndsInTheErrorPath() throws Exception {
        String path = folder.newFile("broken.mp4").getPath();
        IjkMediaPlayerWrapper player = newPlayer();
        // a decoder that reports an error, as ijkplayer does, instead of prepared
        player.mediaPlayer = new IjkMediaPlayer() {
            private OnErrorListener errorListener;

            @Override
            public void setOnErrorListener(OnErrorListener listener) {
                errorListener = listener;
            }

            @Override
            public void prepareAsync() {
                // The error is posted to the main looper rather than called inline, so it arrives
                // only when the looper runs; -1010 is the extra the test later expects in onError.
                new Handler(Looper.getMainLooper()).post(() -> errorListener.onError(this, 1, -1010));
            }
        };
        // setDataSource runs on its own thread while the test thread keeps idling the main looper,
        // so the posted error can be delivered while that call is still in progress.
        Thread worker = new Thread(() -> player.setDataSource(path));
        // A daemon thread, so a call that never returns does not keep the JVM running after the
        // test fails.
        worker.setDaemon(true);
        worker.start();
        // Polls at most 100 times with 10 ms sleeps, about one second of wall time, idling the
        // looper on each pass.
        for (int i = 0; i < 100 && worker.isAlive(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The worker must have returned, showing that the error ended setDataSource; onError
        // received the extra -1010, not the what value 1.
        assertFalse(worker.isAlive());
        assertFalse(player.isPrepared());
        assertEquals("[error -1010]", events.toString());
    }
}
