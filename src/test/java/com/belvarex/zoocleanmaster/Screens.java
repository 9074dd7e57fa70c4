package com.belvarex.zoocleanmaster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.SplashAct;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Opens screens as a user reaches them: the launcher, the splash, then the main screen's cards. */
public class Screens {
    public static SplashAct splash;

    public static ManiAct openMain() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(SplashAct.class, launch).setup().get();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ManiAct main = (ManiAct) Robolectric.buildActivity(ManiAct.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        idle();
        return main;
    }

    /** Clicks a card of the main screen and opens the screen that it started. */
    public static <T extends Activity> T open(ManiAct main, int card, Class<T> type) {
        main.findViewById(card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        T screen = type.cast(Robolectric.buildActivity(type, next).setup().get());
        idle();
        return screen;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
