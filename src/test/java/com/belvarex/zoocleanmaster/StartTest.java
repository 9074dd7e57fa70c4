package com.belvarex.zoocleanmaster;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.SplashAct;

import modules.ads.mediation.AdSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Screens {
    @Test public void launcherShowsSplashThenMainScreen() {
        // No screen has been opened before these checks, so AdSdk.init must already have run while
        // the application was being set up.
        assertEquals(2, AdSdk.configs.size());
        assertEquals("facebook", AdSdk.configs.get(0).network);
        assertEquals(3, AdSdk.configs.get(0).banner.size());
        assertEquals(SplashAct.class, AdSdk.splash);
        assertArrayEquals(new Integer[]{0x7f0b001f}, AdSdk.layouts);

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.belvarex.zoocleanmaster");
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        // Advances 1400 ms and then 100 more: nothing has started at 1400 and the main screen has
        // started by 1500, which pins the splash delay between the two.
        ShadowLooper.idleMainLooper(1400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        // The started intent names ManiAct, and Screens.openMain builds its main screen from this
        // same intent.
        assertEquals(ManiAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
