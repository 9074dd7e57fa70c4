/*
 * Runs as a test: opens the main screen, waits two seconds, runs pending main-looper work, then
 * draws the window's decor view into a bitmap the size of the window.
 */
package com.belvarex.zoocleanmaster;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric from the launcher intent (README: the start command), prints the
 * screen shown after the splash and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch extends Screens {
    @Test public void start() throws Exception {
        Activity shown = Screens.openMain();
        // Real time passes first; idle then runs whatever work is pending on the main looper.
        Thread.sleep(2000);
        Screens.idle();
        System.out.println("Shown: " + shown.getClass().getName());
        View root = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // NATIVE graphics mode gives real drawn pixels. The path is relative to the working
        // folder.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
