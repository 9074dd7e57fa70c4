/*
 * Fires on the Timer's own thread, so each tick looks up the fragment's activity and hands a new
 * ProgressStep to its UI thread. This needs the fragment attached whenever a tick fires.
 */
package com.belvarex.zoocleanmaster.fragment;

import android.app.Activity;

import java.util.TimerTask;

/**
 * 定时在界面线程中推进内存占用进度
 */
public class ProgressTask extends TimerTask {

    public final MemoryScoreFrg fragment;
    public final double targetPercent;

    public ProgressTask(MemoryScoreFrg fragment, double targetPercent) {
        this.fragment = fragment;
        this.targetPercent = targetPercent;
    }

    @Override
    public void run() {
        final Activity activity = this.fragment.getActivity();
        activity.runOnUiThread(new ProgressStep(this));

    }
}
