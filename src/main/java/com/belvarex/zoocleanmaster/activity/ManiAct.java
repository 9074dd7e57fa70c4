/*
 * Main screen with a ViewPager, two tab views that switch between pages 0 and 1, and a memory
 * sampler that runs once a second. sampleTask runs on TaskPool.executor, records available and
 * total memory keyed by time, and passes the whole history to each registered SampleListener. The
 * sampler is scheduled in initViews and cancelled in onDestroy, and reqPermissions runs on every
 * onStart.
 */
package com.belvarex.zoocleanmaster.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.ViewPager;

import com.belvarex.zoocleanmaster.R;

import shared.clean.app.TaskPool;
import modules.cleaner.app.adapter.MainPagerAdapter;
import shared.clean.app.ui.BaseActivity;
import modules.cleaner.app.callback.SampleListener;
import modules.cleaner.app.transform.MainPageTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class ManiAct extends BaseActivity {
    /**
     * Handle of the scheduled sampling, kept so that initViews and onDestroy can pass it to
     * cancelTask.
     */
    public Future refreshTask;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    /** Set when a card of the main screen opens another screen. */
    public boolean fromMain;
    /**
     * Keyed by sample time in milliseconds; each value holds available memory then total memory,
     * in bytes.
     */
    public final ArrayMap<Long, Long[]> memoryHistory = new ArrayMap<>();
    /**
     * Created lazily by addListener, so it stays null until the first listener is added.
     */
    public List<SampleListener> listeners;
    // Samples available and total memory, keeping the last 20 samples
    public final Runnable sampleTask = () -> {
        Long time = System.currentTimeMillis();
        Long[] memory;
        try {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
            memory = new Long[]{info.availMem, info.totalMem};
        } catch (Exception exception) {
            // If reading memory fails, a pair of zeros is stored, so the sample still counts
            // toward the limit of 20.
            memory = new Long[]{0L, 0L};
        }
        memoryHistory.put(time, memory);
        // Collections.min picks the smallest timestamp. For example, with keys from 1000 to 21000
        // ms, the entry at 1000 is dropped.
        if (memoryHistory.size() > 20) {
            // Once a 21st entry is added, the oldest is removed: the map orders its keys by hash.
            memoryHistory.remove(Collections.min(memoryHistory.keySet()));
        }
        // Sampling still fills the history when no listener is registered.
        if (listeners == null) {
            return;
        }
        for (SampleListener listener : listeners) {
            // Every listener receives the same map object, not a copy.
            listener.onSample(memoryHistory);
        }
    };

    /**
     * Null is ignored. A listener added twice is stored twice and is called twice per sample.
     */
    public void addListener(SampleListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(SampleListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            return;
        }
        // ArrayList.remove(Object) drops only the first equal entry, so a listener added twice
        // stays registered once.
        listeners.remove(listener);
    }

    @Override public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override public void onStart() {
        super.onStart();
        // Called on every start, including when the user returns from another screen.
        reqPermissions();
    }

    @Override public void initViews() {
        TextView textTab = findViewById(R.id.text_tab);
        ImageView iconTab = findViewById(R.id.icon_tab);
        pagerAdapter = new MainPagerAdapter(fragmentManager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new MainPageTransformer());
        viewPager.setCurrentItem(0, false);
        cancelTask(refreshTask);
        // An initial delay of 0 takes a sample at once; each later run starts one second after the
        // previous one ends, because this is a fixed delay, not a fixed rate.
        refreshTask =
                TaskPool.executor.scheduleWithFixedDelay(sampleTask, 0, 1L, TimeUnit.SECONDS);

        textTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (viewPager != null) {
                    // The text tab moves to page 1 and the icon tab moves back to page 0;
                    // onPageSelected swaps which tab is visible.
                    viewPager.setCurrentItem(1, true);
                }
            }
        });
        iconTab.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(0, true);
                }
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) { }
            // Page 0 shows the text tab and hides the icon tab, and any other page does the
            // reverse, so exactly one of the two is visible.
            @Override public void onPageSelected(int position) {
                if (position == 0) {
                    textTab.setVisibility(View.VISIBLE);
                    iconTab.setVisibility(View.GONE);
                } else {
                    textTab.setVisibility(View.GONE);
                    iconTab.setVisibility(View.VISIBLE);
                }
            }
            @Override public void onPageScrollStateChanged(int state) { }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Passes the sampling handle to cancelTask when the activity is destroyed, as the sampler
        // reads this activity's context.
        cancelTask(refreshTask);
    }
}
