/*
 * Checks three things: opening the main screen asks for storage permission, the two tabs swap
 * pages and hide themselves, and memory samples reach the curves page.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.collection.ArrayMap;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.fragment.MemoryCurvesFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {
    @Test public void tabsSwitchPagesAndSamplesReachTheCurves() {
        Screens.memory(1L << 30, 4L << 30);
        ManiAct main = Screens.openMain();
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        View textTab = main.findViewById(R.id.text_tab), iconTab = main.findViewById(R.id.icon_tab);
        assertEquals(View.VISIBLE, textTab.getVisibility());
        textTab.performClick();
        Screens.idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        // Each tab hides once its page is shown, so only the other tab stays visible.
        assertEquals(View.GONE, textTab.getVisibility());
        assertEquals(View.VISIBLE, iconTab.getVisibility());
        iconTab.performClick();
        Screens.idle();
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, textTab.getVisibility());

        // Stops the repeating refresh so that only the manual sampleTask runs below add samples.
        main.cancelTask(main.refreshTask);
        for (int i = 0; i < 25; i++) {
            main.sampleTask.run();
            // Moving the clock one second per run makes each sample fall at a different time.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        MemoryCurvesFrg curves = Screens.page(main, MemoryCurvesFrg.class);
        assertEquals("25.0%", curves.percent.getText().toString());
        // 25 samples were taken, but only 20 become points on the curve.
        assertEquals(20, curves.pointValues.size());
        assertEquals(20, curves.lineChartView.getLineChartData().getLines().get(0).getValues().size());
        curves.updateData(new ArrayMap<>());
        Screens.idle();
        // An empty sample map leaves the last percent text in place.
        assertEquals("25.0%", curves.percent.getText().toString());
    }
}
