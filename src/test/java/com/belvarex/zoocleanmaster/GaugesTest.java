/*
 * Sets fixed memory, battery and storage figures, runs one ManiAct sample and checks the texts and
 * arcs on the score page. It then checks that each of the four cards starts its own screen.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.belvarex.zoocleanmaster.activity.AppAct;
import com.belvarex.zoocleanmaster.activity.CleanAct;
import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.RubishAct;
import com.belvarex.zoocleanmaster.activity.SelfStartAct;
import com.belvarex.zoocleanmaster.fragment.MemoryScoreFrg;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.FileReader;

@RunWith(RobolectricTestRunner.class)
public class GaugesTest extends Screens {
    @Test public void gaugesShowMemoryBatteryStorageAndProcesses() throws Exception {
        // 1 GiB available of 4 GiB, hence 25.0% and the 1.00 GB / 4.00 GB text.
        Screens.memory(1L << 30, 4L << 30);
        // temperature is in tenths of a degree, so 312 shows as 31.2 °C.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("temperature", 312));
        // 1000 blocks with 250 free. The expected texts match 4096-byte blocks: 1,024,000 bytes
        // free (1000.00 KB) of 4,096,000 (3.91 MB).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
        ManiAct main = Screens.openMain();
        MemoryScoreFrg score = Screens.page(main, MemoryScoreFrg.class);
        main.sampleTask.run();
        Screens.idle();
        assertEquals("25.0%", score.memory_score.getText().toString());
        assertEquals("Available 1.00 GB of 4.00 GB", score.memory_rate.getText().toString());
        assertEquals("Battery 80% · 31.2 °C", score.battrey.getText().toString());
        assertEquals(80, score.arc_battery.getProgress());
        assertEquals("Storage: 1000.00 KB free of 3.91 MB", score.sd.getText().toString());

        // The process arc climbs to the used share of /proc/meminfo's total and stays there.
        String[] total = new BufferedReader(new FileReader("/proc/meminfo")).readLine().split("\\s+");
        // The first line is MemTotal in kB. For example, 8,388,608 kB is 8 GiB, so the used share
        // is 7 of 8 GiB, 87.5%, which the int cast makes 87.
        int used = (int) ((Long.parseLong(total[1]) * 1024 - (1L << 30)) * 100.0 / (Long.parseLong(total[1]) * 1024));
        // Polls up to 300 × 20 ms while the arc climbs, then waits 200 ms more to show that it
        // stops at used rather than passing it.
        for (int i = 0; i < 300 && score.arc_process.getProgress() < used; i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        Thread.sleep(200);
        Screens.idle();
        assertEquals(used, score.arc_process.getProgress());

        int[] cards = {R.id.InternalCleaner, R.id.mph2, R.id.mph3, R.id.mph4};
        Class<?>[] screens = {CleanAct.class, SelfStartAct.class, RubishAct.class, AppAct.class};
        for (int i = 0; i < cards.length; i++) {
            main.findViewById(cards[i]).performClick();
            Screens.idle();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(main.fromMain);
    }
}
