/*
 * Feeds a fake process list of this app plus two installed packages and binds CleanAct to a real
 * FastService. It then checks that the scan lists only the two other apps, and that the clean
 * stops them, empties the list and shows the done text.
 */
package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belvarex.zoocleanmaster.activity.CleanAct;
import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.service.FastService;

import modules.cleaner.app.model.CleanItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CleanActTest extends Screens {
    @Test public void listsRunningAppsAndStopsThem() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager activityManager = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // pids are 100, 101 and 102; the first entry is this app, which refresh() skips.
        processes.add(new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 100, null));
        for (String name : new String[]{"com.example.one", "com.example.two"}) {
            Screens.installPackage(name);
            processes.add(new ActivityManager.RunningAppProcessInfo(name, processes.size() + 100, null));
        }
        shadowOf(activityManager).setProcesses(processes);
        // Any bindService call for FastService gets this service's LocalBinder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FastService.class),
                Robolectric.setupService(FastService.class).onBind(null));

        ManiAct main = Screens.openMain();
        main.findViewById(R.id.InternalCleaner).performClick();
        // Created but not started, so the service is not yet connected for the tap below.
        ActivityController<CleanAct> opening = Robolectric.buildActivity(CleanAct.class, shadowOf(main).getNextStartedActivity()).create();
        // A tap before the service has connected does nothing.
        opening.get().findViewById(R.id.memory_clean).performClick();
        CleanAct clean = opening.start().resume().visible().get();
        // Lets pending work finish before the list is checked.
        Screens.idle();
        assertTrue(main.fromMain);
        assertEquals(2, clean.adapter.getItemCount());
        assertEquals("com.example.one", ((CleanItem) clean.adapter.getItem(0)).packageName);
        assertEquals(View.GONE, clean.progressRoot.getVisibility());
        assertEquals(View.GONE, clean.mobileFastText.getVisibility());
        // A RecyclerView makes no rows until it is measured and laid out.
        clean.recyclerView.measure(0, 0);
        clean.recyclerView.layout(0, 0, 320, 400);
        // Child 1 is the row for the second item.
        View row = clean.recyclerView.getChildAt(1);
        assertEquals("com.example.two label", ((TextView) row.findViewById(R.id.item_name)).getText().toString());

        clean.findViewById(R.id.memory_clean).performClick();
        // Shown as soon as the clean is tapped, before idle runs the pending work.
        assertEquals(View.VISIBLE, clean.rocketIcon.getVisibility());
        Screens.idle();
        // The last package stopped is the second item, the end of the list.
        assertEquals("com.example.two", shadowOf(activityManager).getBackgroundPackage());
        assertEquals(0, clean.adapter.getItemCount());
        assertEquals(View.VISIBLE, clean.mobileFastText.getVisibility());
        clean.findViewById(R.id.back).performClick();
        assertTrue(clean.isFinishing());
    }
}
