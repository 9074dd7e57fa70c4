/*
 * Drives the main screen's one-key clean from start to finish under Robolectric. It seeds external
 * storage with cache files under Android/data, an apk and two files to keep, and adds a file in
 * the app's own cache dir. It then clicks the button, steps the main looper to watch the
 * in-progress state, and idles to check the finished state, the snackbar, a new timer and which
 * files were removed. A second click followed by closing the main screen covers a clean whose
 * result arrives after the screen is gone.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.fragment.MemoryScoreFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Timer;

@RunWith(RobolectricTestRunner.class)
public class OneKeyCleanTest extends Screens {
    @Test public void cleansCacheFilesApksAndAppCache() throws Exception {
        File a = Screens.file("Android/data/some.app/cache/a.tmp", "a");
        // The folder here is Cache with a capital C, and its file must still be deleted, so the
        // clean is not limited to a lower-case cache folder.
        File b = Screens.file("Android/data/some.app/Cache/b.bin", "bb");
        File apk = Screens.file("Download/old.apk", "apk");
        File keep = Screens.file("Download/keep.txt", "keep");
        File photo = Screens.file("Pictures/photo.jpg", "jpg");
        ManiAct main = Screens.openMain();
        File own = new File(main.getCacheDir(), "c.tmp");
        assertTrue(own.createNewFile());
        MemoryScoreFrg score = Screens.page(main, MemoryScoreFrg.class);
        // Kept for later, because once cleaning ends the fragment must hold a different Timer
        // object.
        Timer before = score.timer;

        main.findViewById(R.id.one_key_clean).performClick();
        // Waits for the background work first; the UI updates it posted stay queued on the main
        // looper until run below.
        score.cleanTask.get();
        // Runs posted tasks one at a time instead of idling, so the in-progress state can be seen
        // before later tasks restore the button.
        while (!score.isCleaning) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(View.INVISIBLE, score.one_key_clean.getVisibility());
        assertEquals(View.VISIBLE, score.process_txt.getVisibility());
        while (score.process_txt.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(score.process_txt.getText().toString().startsWith(Environment.getExternalStorageDirectory().getPath()));
        // Drains the rest of the queue, which brings the screen to its finished state.
        Screens.idle();
        assertEquals(View.VISIBLE, score.one_key_clean.getVisibility());
        assertEquals(View.INVISIBLE, score.process_txt.getVisibility());
        assertEquals("Clean done", ((TextView) main.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
        assertNotSame(before, score.timer);
        for (File gone : new File[]{a, b, apk, own}) {
            assertFalse(gone.getPath(), gone.exists());
        }
        assertTrue(keep.exists());
        assertTrue(photo.exists());

        // A clean that ends after the main screen has closed shows nothing and does not crash.
        main.findViewById(R.id.one_key_clean).performClick();
        // Only the background part is awaited, so its main-thread updates are still queued when
        // closeMain destroys the activity. closeMain then idles, which runs them against the
        // closed screen.
        score.cleanTask.get();
        closeMain();
    }
}
