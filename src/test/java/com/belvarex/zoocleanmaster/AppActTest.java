/*
 * Installs two packages and opens the app list from the main screen's mph4 card. It checks that
 * the list shows just those two, with each row's label and icon, and that back closes the screen.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvarex.zoocleanmaster.activity.AppAct;

import modules.cleaner.app.model.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActTest extends Screens {
    @Test public void listsOtherInstalledApps() {
        Screens.installPackage("com.example.one");
        Screens.installPackage("com.example.two");
        // Exactly 2 means this app's own package is not listed.
        AppAct apps = Screens.open(Screens.openMain(), R.id.mph4, AppAct.class);
        assertEquals(2, apps.adapter.getItemCount());
        for (int i = 0; i < 2; i++) {
            AppItem item = (AppItem) apps.adapter.getItem(i);
            View row = Screens.row(apps.recyclerView, i);
            // Each installed test package is expected to carry its name followed by " label" as
            // its label.
            assertEquals(item.packageName + " label", ((TextView) row.findViewById(R.id.item_name)).getText().toString());
            assertNotNull(((ImageView) row.findViewById(R.id.item_icon)).getDrawable());
            assertTrue(item.packageName.startsWith("com.example."));
        }
        apps.findViewById(R.id.back).performClick();
        assertTrue(apps.isFinishing());
    }
}
