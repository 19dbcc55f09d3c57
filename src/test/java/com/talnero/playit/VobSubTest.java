package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.talnero.playit.caption.CaptionView;
import com.talnero.playit.caption.format.FormatVobSub;
import com.ushasdit.badoink.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A VobSub pair parsed, extracted in the background and shown as images by the caption view. */
@RunWith(RobolectricTestRunner.class)
public class VobSubTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void idxTimingsGiveImagesShownInTime() throws Exception {
        // two tracks: the first one (French) is the one read and extracted
        String idx = "# VobSub index file, v7\nsize: 720x576\n\n# French\nid: fr, index: 0\n"
                + "timestamp: 00:00:02:000, filepos: 000000000\ntimestamp: 00:00:06:500, filepos: 000000800\n"
                + "timestamp: 00:00:09:000, filepos: 000001000\n\n# English\nid: en, index: 1\n"
                + "timestamp: 00:00:30:000, filepos: 000002000\n";
        File f = tmp.newFile("film.idx");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(idx.getBytes(StandardCharsets.UTF_8));
        }
        tmp.newFile("film.sub");

        final Caption caption = CaptionManager.instanceCache.get("PlayNavigationView.prepare")
                .parseCaption(MediaItem.fromFile(f));
        assertFalse(caption.autoWrap);
        // the extractor's times replace the idx-only cues: one cue a timestamp
        waitFor(() -> caption.cues.size() == 3);
        assertEquals(3, caption.cues.size());
        assertEquals(5000, caption.cues.get(2000).end.getMillis());

        CaptionView view = new CaptionView(RuntimeEnvironment.getApplication());
        view.setCaptionType(2);
        view.setCaption(caption);
        final ImageView image = view.findViewById(R.id.play_acption_image);
        // a second before the cue the image is loaded ...
        view.showPosition(6600 - 1000);
        waitFor(() -> !((com.talnero.playit.caption.CaptionImageView) image).bitmapCache.isEmpty());
        // ... and shown when the cue starts
        view.showPosition(6700);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(240, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        view.showPosition(12500);
        assertEquals(View.GONE, image.getVisibility());
    }

    @Test
    public void badTimingsLeaveWhatWasRead() throws Exception {
        // the .idx reading ends at a timestamp without ", filepos"; the two before it make one cue
        File f = tmp.newFile("film.idx");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(("id: fr, index: 0\ntimestamp: 00:00:02:000, filepos: 000000000\n"
                    + "timestamp: 00:00:06:500, filepos: 000000800\ntimestamp: 00:00:09:000\n").getBytes(StandardCharsets.UTF_8));
        }
        Caption caption = CaptionManager.instanceCache.get("PlayNavigationView.prepare").parseCaption(MediaItem.fromFile(f));
        assertEquals(1, caption.cues.size());
        assertEquals(5000, caption.cues.get(2000).end.getMillis());

        // an extraction reported done without a times file leaves no cue
        VobSubParseTask task = new VobSubParseTask(new FormatVobSub(RuntimeEnvironment.getApplication()),
                f.getPath(), new File(tmp.getRoot(), "none").getPath(), new ArrayList<Caption>(), caption);
        task.result = "4";
        task.callback(null);
        assertEquals(0, caption.cues.size());
    }
}
