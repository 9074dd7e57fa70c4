/*
 * Installs three packages, two of which declare a receiver for ACTION_BOOT_COMPLETED. It opens the
 * self-start screen from the mph2 card and checks that only those two are listed, each with its
 * label, a date-shaped install time and an icon. It then opens the junk screen from the same main
 * screen. Cache under a listed package's data folder must stay out of the app cache list, while
 * another package's cache is listed.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.RubishAct;
import com.belvarex.zoocleanmaster.activity.SelfStartAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfStartActTest extends Screens {
    @Test public void listsBootReceiversAndWhitelistsThem() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String name : new String[]{"boot.one", "boot.two", "plain.app"}) {
            Screens.installPackage(name);
            if (name.startsWith("boot")) {
                ComponentName receiver = new ComponentName(name, name + ".BootReceiver");
                // The receiver is registered first and then given a boot-completed filter;
                // plain.app gets neither and must not be listed.
                packages.addReceiverIfNotPresent(receiver);
                packages.addIntentFilterForReceiver(receiver, new IntentFilter(Intent.ACTION_BOOT_COMPLETED));
            }
        }
        ManiAct main = Screens.openMain();
        SelfStartAct selfStart = Screens.open(main, R.id.mph2, SelfStartAct.class);
        assertEquals(2, selfStart.startAdapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            // row lays the list out, so the getChildAt calls below for the same index find an
            // attached row.
            TextView name = Screens.row(selfStart.appList, i).findViewById(R.id.item_name);
            assertEquals("boot." + (i == 0 ? "one" : "two") + " label", name.getText().toString());
            // Only the shape of the date is checked, four, two and two digits joined by hyphens,
            // such as 1970-01-01.
            assertTrue(((TextView) selfStart.appList.getChildAt(i).findViewById(R.id.item_install_time))
                    .getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
            assertTrue(((ImageView) selfStart.appList.getChildAt(i).findViewById(R.id.item_icon)).getDrawable() != null);
        }
        selfStart.findViewById(R.id.back).performClick();
        assertTrue(selfStart.isFinishing());

        File kept = Screens.file("Android/data/boot.one/cache/kept.tmp", "k");
        File junk = Screens.file("Android/data/plain.app/cache/junk.tmp", "j");
        // Drains the main looper so work posted while the self-start screen finished runs before
        // the next card is clicked.
        Screens.idle();
        RubishAct rubish = Screens.open(main, R.id.mph3, RubishAct.class);
        rubish.appCacheTask.get();
        assertEquals(List.of(junk), rubish.appCacheAdapter.items);
        assertTrue(kept.exists());
    }
}
