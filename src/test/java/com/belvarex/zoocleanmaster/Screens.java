/*
 * Shared Robolectric helpers for the screen tests. openMain walks the launcher intent through
 * SplashAct into ManiAct and stores that controller in the static main field. open and page reach
 * screens and fragments from the main screen. file, memory and installPackage seed storage, memory
 * figures and installed packages before a screen reads them. idle drains the main looper and
 * follows any step that posts work, and closeMain tears down what openMain stored after every
 * test.
 */
package com.belvarex.zoocleanmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.SplashAct;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * Opens screens as a user reaches them: the launcher, the splash, then the main screen's cards.
 * Tests extend it so that each closes its main screen, whose memory sampler runs on the pool.
 */
public class Screens {
    /**
     * Static, so the After method of any subclass finds the controller openMain stored. Only one
     * is tracked, so a second openMain in one test replaces the first without destroying it.
     */
    public static ActivityController<ManiAct> main;

    @After public void closeMain() {
        // Null when the test never opened the main screen or already called closeMain itself, as
        // OneKeyCleanTest does; the After run then does nothing.
        if (main != null) {
            main.pause().stop().destroy();
            main = null;
            // Idling after destroy runs whatever was posted to the main looper before or during
            // teardown, so that work executes against the destroyed activity while the test is
            // still running.
            idle();
        }
    }

    public static ManiAct openMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        // Advances the main looper clock by 1500 ms so the splash's delayed start of the main
        // screen runs; StartTest shows it has not fired at 1400 ms but has by 1500.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // Builds the main screen from the intent the splash actually started rather than a new
        // one, so tests follow the same path a user takes.
        main = Robolectric.buildActivity(ManiAct.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return main.get();
    }

    /** Clicks a card of the main screen and opens the screen that it started. */
    public static <T extends Activity> T open(ManiAct main, int card, Class<T> type) {
        main.findViewById(card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        T screen = type.cast(Robolectric.buildActivity(type, next).setup().get());
        idle();
        return screen;
    }

    /** The page of the main screen of the given type. */
    public static <T> T page(ManiAct main, Class<T> type) {
        // findFirst().get() throws NoSuchElementException when no fragment of that type is
        // attached.
        return type.cast(main.fragmentManager.getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** Sets what ActivityManager reports as available and total memory. */
    public static void memory(long available, long total) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.availMem = available;
        info.totalMem = total;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
    }

    /** Lays a list out and returns its row at index. */
    public static View row(RecyclerView list, int index) {
        // A list creates rows only during layout, so it is measured and laid out at a fixed 320 by
        // 2000 pixels first. getChildAt gives null for an index whose row was not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.getChildAt(index);
    }

    /** Installs a package whose label is its name and " label". */
    public static void installPackage(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = name + " label";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Makes a file of the given bytes under external storage. */
    public static File file(String path, String text) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        // The mkdirs result is ignored; if the folders could not be made, Files.write below
        // throws.
        file.getParentFile().mkdirs();
        // Encodes with the platform default charset and overwrites any existing file, since
        // Files.write creates or truncates by default.
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
