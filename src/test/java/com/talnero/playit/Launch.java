package com.talnero.playit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Starts the app the way Android does: the manifest's Application, then its launcher activity.
 * Run with  mvn -q test -Dtest=Launch  (a plain "mvn test" skips it). It writes
 * target/screens/&lt;activity&gt;.png and prints the texts on screen.
 * -Dactivity=&lt;class&gt; starts that activity instead; -Dopen=&lt;file&gt; sends a VIEW intent on the file
 * (-Dduration=&lt;ms&gt; and -Dsize=&lt;W&gt;x&lt;H&gt; give its length and size, 60000 and 1280x720 by default).
 * -Dvideos=&lt;folder&gt; first copies the folder into the device's external storage, where the app's scan
 * looks, each file with that length and size; -Dtap=&lt;text&gt;[,&lt;text&gt;...] then presses, in order, the
 * view that shows each text (or its clickable parent).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent;
        String open = System.getProperty("open", "");
        String activity = System.getProperty("activity", "");
        String videos = System.getProperty("videos", "");
        if (!videos.isEmpty()) {
            Path from = new File(videos).getCanonicalFile().toPath();
            Path to = Environment.getExternalStorageDirectory().toPath().resolve(from.getFileName());
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    Path copy = Files.copy(file, to.resolve(from.relativize(file)));
                    if (Files.isRegularFile(copy)) {
                        addMetadata(copy.toString());
                    }
                }
            }
        }
        if (!open.isEmpty()) {
            File file = new File(open).getAbsoluteFile();
            addMetadata(file.getPath());
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "video/*");
            intent.setPackage(context.getPackageName());
            intent.setComponent(context.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        } else if (!activity.isEmpty()) {
            intent = new Intent().setClassName(context, activity);
        } else {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        assertNotNull("nothing to start", intent);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        View decor = started.getWindow().getDecorView();
        for (String tap : System.getProperty("tap", "").split(",")) {
            if (!tap.isEmpty()) {
                View view = texts(decor, new ArrayList<>()).stream().filter(shown -> shown.getText().toString().equals(tap)).findFirst().orElse(null);
                assertNotNull("-Dtap: no view on screen shows \"" + tap + "\"", view);
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
                settle();
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + type.getSimpleName() + ".png").getAbsoluteFile();
        out.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Started " + type.getName() + "; screen written to " + out);
        for (TextView shown : texts(decor, new ArrayList<>())) {
            System.out.println("  " + shown.getText());
        }
    }

    /** Robolectric decodes no video: a file's length and size are given to the platform's metadata retriever, which the player reads. */
    private static void addMetadata(String path) {
        String[] size = System.getProperty("size", "1280x720").split("x");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, System.getProperty("duration", "60000"));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, size[0]);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, size[1]);
    }

    /** Runs the looper for 2 s of its clock, giving the app's worker threads time to post their results. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The visible views that show a text, in screen order. */
    private static List<TextView> texts(View view, List<TextView> into) {
        if (view.getVisibility() != View.VISIBLE) {
            return into;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), into);
            }
        }
        return into;
    }
}
