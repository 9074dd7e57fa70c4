/*
 * Covers the junk screen reached from the main screen's mph3 card. Storage is seeded with two
 * cache files, three identical images plus one different image, and a 12 MiB file. The test waits
 * for the three background scans, then checks each list, its cleaning action and the empty labels.
 * openAndScan builds the activity in two steps, so the test can see that scan results reach the
 * adapters only once the main looper runs.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.RubishAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RubishActTest extends Screens {
    /**
     * Creates RubishAct from the intent the card click started, but stops after create so the
     * scans can finish while nothing has run on the main looper. Start, resume, visible and idle
     * then deliver their results to the lists.
     */
    static RubishAct openAndScan() throws Exception {
        ManiAct main = Screens.openMain();
        main.findViewById(R.id.mph3).performClick();
        ActivityController<RubishAct> opening = Robolectric.buildActivity(RubishAct.class, shadowOf(main).getNextStartedActivity()).create();
        RubishAct rubish = opening.get();
        rubish.appCacheTask.get();
        rubish.repeatImageTask.get();
        rubish.bigFileTask.get();
        // The scans hand their results to the lists on the main thread only.
        assertEquals(0, rubish.appCacheAdapter.getItemCount() + rubish.repeatImageAdapter.getItemCount() + rubish.bigFileAdapter.getItemCount());
        opening.start().resume().visible();
        Screens.idle();
        return rubish;
    }

    @Test public void scansAndCleansJunk() throws Exception {
        File small = Screens.file("Android/data/a.app/cache/small.tmp", "s");
        // Both cache files are expected in the cache list and must be removed by its clean button.
        File large = Screens.file("Android/data/a.app/cache/large.tmp", "large");
        List<File> copies = new ArrayList<>();
        for (String name : new String[]{"one", "two", "three"}) {
            // The three files with identical bytes form a single group shown as one row labelled 3
            // copies; other.png differs and forms no row.
            copies.add(Screens.file("Pictures/" + name + ".png", "same image"));
        }
        Screens.file("Pictures/other.png", "other image");
        File big = Screens.file("Movies/big.bin", "");
        try (RandomAccessFile out = new RandomAccessFile(big, "rw")) {
            // Sets the length to 12 × 1024 × 1024 = 12,582,912 bytes without writing data; only
            // this file is expected in the big-file list.
            out.setLength(12L * 1024 * 1024);
        }
        RubishAct rubish = openAndScan();
        assertEquals(List.of(large, small), rubish.appCacheAdapter.items);
        assertEquals(1, rubish.repeatImageAdapter.getItemCount());
        assertEquals("3 copies", ((TextView) Screens.row(rubish.repeatImageList, 0).findViewById(R.id.item_count)).getText().toString());
        assertEquals(List.of(big), rubish.bigFileAdapter.items);
        for (View view : new View[]{rubish.appCacheProgress, rubish.repeatImageProgress, rubish.bigFileProgress,
                rubish.appCacheEmpty, rubish.repeatImageEmpty, rubish.bigFileEmpty}) {
            assertEquals(View.GONE, view.getVisibility());
        }

        rubish.findViewById(R.id.clean_app_cache_list).performClick();
        // The field is read after the click, so the wait covers the deletion the click began
        // before idling delivers the empty list.
        rubish.appCacheTask.get();
        Screens.idle();
        assertFalse(small.exists() || large.exists());
        assertEquals(0, rubish.appCacheAdapter.getItemCount());
        assertEquals(View.VISIBLE, rubish.appCacheEmpty.getVisibility());

        // Read before cleaning, because the clean must keep exactly this first file of the group
        // and delete the other two copies.
        File first = ((List<File>) rubish.repeatImageAdapter.getItem(0)).get(0);
        rubish.findViewById(R.id.clean_repeat_image_list).performClick();
        rubish.repeatImageTask.get();
        Screens.idle();
        assertTrue(first.exists());
        assertEquals(1, copies.stream().filter(File::exists).count());

        // Deleting a big file asks first: the file survives while the dialog is open and goes only
        // when its positive button is pressed.
        Screens.row(rubish.bigFileList, 0).findViewById(R.id.item_del).performClick();
        Screens.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(big.exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(big.exists());
        assertEquals(0, rubish.bigFileAdapter.getItemCount());
    }

    /**
     * With nothing seeded every scan finds nothing, so all three lists show their empty labels;
     * the back button then finishes the screen.
     */
    @Test public void emptyStorageShowsEmptyLabels() throws Exception {
        RubishAct rubish = openAndScan();
        assertEquals(View.VISIBLE, rubish.appCacheEmpty.getVisibility());
        assertEquals(View.VISIBLE, rubish.repeatImageEmpty.getVisibility());
        assertEquals(View.VISIBLE, rubish.bigFileEmpty.getVisibility());
        rubish.findViewById(R.id.back).performClick();
        assertTrue(rubish.isFinishing());
    }
}
