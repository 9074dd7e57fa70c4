/*
 * Runs a memory clean in two steps that must come in order. refresh() lists every running process
 * except this app's own as a CleanItem with its memory, and startClean() then stops the background
 * processes of each listed package. Both steps share the items list, so calling startClean()
 * before any refresh() stops nothing and reports 0. Progress goes to the current callback, which
 * is checked for null at every step and so may be unset at any time. Bound clients get the service
 * object itself through LocalBinder.
 */
package com.belvarex.zoocleanmaster.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Debug;
import android.os.IBinder;

import modules.cleaner.app.callback.CleanCallback;
import modules.cleaner.app.model.CleanItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the running apps other than this one and stops their background processes, reporting
 * each phase to the callback while one is set.
 */
public class FastService extends Service {
    public CleanCallback callback;
    public List<CleanItem> items = new ArrayList<>();

    public class LocalBinder extends Binder {
        /**
         * Holds the enclosing instance, so only clients in the same process can use this binder.
         */
        public final FastService service = FastService.this;
    }

    @Override public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setCallback(CleanCallback callback) {
        this.callback = callback;
    }

    public void refresh() {
        if (callback != null) {
            callback.onStart(this);
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        PackageManager packageManager = getPackageManager();
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        // Assigning a fresh list rather than calling clear() leaves unchanged the list that an
        // earlier onComplete handed out.
        items = new ArrayList<>();
        long selected = 0;
        for (int i = 0; i < processes.size(); i++) {
            ActivityManager.RunningAppProcessInfo process = processes.get(i);
            // The own process is skipped before the try, so it sends no onProgress.
            if (process.processName.equals(getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(process.processName, 0);
                CleanItem item = new CleanItem();
                item.packageName = info.packageName;
                item.label = info.loadLabel(packageManager);
                item.icon = info.loadIcon(packageManager);
                // getTotalPss() is in kilobytes, so 2048 kB is stored as 2,097,152 bytes.
                Debug.MemoryInfo[] memory = activityManager.getProcessMemoryInfo(new int[]{process.pid});
                // The system may give no memory figures for another app's process.
                item.size = memory == null ? 0 : memory[0].getTotalPss() * 1024L;
                items.add(item);
                selected += item.size;
                if (callback != null) {
                    // progress counts every process looked at, skipped ones included. With [this
                    // app, one, two] the calls are (2, 3) and (3, 3), and selected is the running
                    // sum of sizes so far.
                    callback.onProgress(this, i + 1, processes.size(), selected, item.label.toString());
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A process that belongs to no installed package is left out.
            }
        }
        if (callback != null) {
            callback.onComplete(this, items);
        }
    }

    public void startClean() {
        if (callback != null) {
            callback.onAnimate(this);
        }
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        long selected = 0;
        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission and leaves
        // foreground processes running.
        for (CleanItem item : items) {
            activityManager.killBackgroundProcesses(item.packageName);
            selected += item.size;
        }
        // Emptying items means a second startClean() reports 0 until refresh() runs again.
        items = new ArrayList<>();
        if (callback != null) {
            callback.onFinished(this, selected);
        }
    }
}
