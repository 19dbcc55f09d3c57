/*
 * Builds a small folder tree in a temporary directory, opens FileChooserDialog on it inside a
 * SubsetActivitity, and drives its RecyclerView by tapping rows. rows() lays the list out by hand
 * and reads the row names, and tap() clicks the row showing a given name. Both use the list field,
 * which is set only after the dialog is shown. The one test checks that only folders and subtitle
 * extensions are listed, that it can go into a folder and back out, and that picking a file hands
 * one MediaItem to the callback and dismisses the dialog.
 */
package com.talnero.playit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talnero.playit.settings.subtitle.SubsetActivitity;
import com.ushasdit.badoink.player.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Browsing folders for a subtitle file: only folders and subtitle files show, up and down, pick. */
@RunWith(RobolectricTestRunner.class)
public class FileChooserDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects every MediaItem the dialog passes to its pick callback through chosen::add; the
     * test expects exactly one after a file is tapped.
     */
    private final List<MediaItem> chosen = new ArrayList<>();
    private RecyclerView list;
    private FileChooserDialog dialog;

    /** The names shown, after laying the list out; row 0 is the back row. */
    private List<String> rows() {
        // Posted work such as an adapter update runs only when the main looper idles, so the
        // looper is drained before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing lays the list out on its own here, so it is measured and laid out at 600x2000 to
        // make RecyclerView bind a child for every row of these small folders.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_choose_name)).getText().toString());
        }
        // Sorting keeps the assertions independent of the dialog's listing order; a folder extra
        // and a file film.srt compare as [extra, film.srt].
        java.util.Collections.sort(names);
        return names;
    }

    private void tap(String name) {
        // Searches from child 0, unlike rows(), so the back row can be tapped by its label; it
        // uses the children from the last layout, so rows() must have run first.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.file_choose_name)).getText().toString())) {
                // The click goes to the row's file_choose_content child rather than the row view
                // itself.
                row.findViewById(R.id.file_choose_content).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void browsesFoldersAndPicksASubtitle() throws Exception {
        File root = tmp.newFolder("videos");
        new File(root, "film.srt").createNewFile();
        new File(root, "notes.txt").createNewFile();
        File sub = new File(root, "extra");
        sub.mkdir();
        new File(sub, "film.ass").createNewFile();

        SubsetActivitity activity = Robolectric.buildActivity(SubsetActivitity.class).setup().get();
        // Only the extensions in CaptionManager.SUBTITLE_EXTENSIONS are passed, which is why
        // notes.txt is expected to stay hidden while the folder extra still shows.
        dialog = new FileChooserDialog(root.getPath(), Arrays.asList(CaptionManager.SUBTITLE_EXTENSIONS), chosen::add);
        dialog.setButtonMode(ButtonMode.NOBUTTON);
        dialog.show(activity.getSupportFragmentManager(), "chooser");
        shadowOf(Looper.getMainLooper()).idle();
        // The list is the first child of the dialog's custom_view container; the looper idle just
        // above lets the fragment create its view before it is read.
        list = (RecyclerView) ((ViewGroup) dialog.getView().findViewById(R.id.custom_view)).getChildAt(0);
        TextView path = dialog.getView().findViewById(R.id.content);

        assertEquals(Arrays.asList("extra", "film.srt"), rows());
        tap("extra");
        assertEquals(Arrays.asList("film.ass"), rows());
        // After going into extra, the content text shows that folder's absolute path.
        assertEquals(sub.getAbsolutePath(), path.getText().toString());
        tap(activity.getString(R.string.file_choose_back_text));
        assertEquals(Arrays.asList("extra", "film.srt"), rows());
        tap("film.srt");
        assertEquals(1, chosen.size());
        assertEquals(new File(root, "film.srt").getPath(), chosen.get(0).getPath());
        // The dialog is removed through the fragment manager on the main looper, so the looper
        // must idle before the tag lookup returns null.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("chooser"));
    }
}
