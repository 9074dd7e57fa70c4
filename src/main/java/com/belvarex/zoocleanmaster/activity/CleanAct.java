/*
 * Binds to FastService, shows the items it reports in a RecyclerView and lets the user start a
 * clean. Once connected, the service is given the callback. Its onStart, onProgress and onComplete
 * calls drive a progress panel and the list, and onAnimate and onFinished play a rocket animation
 * and empty the list. The clean button acts only while service is non-null, that is, between
 * onServiceConnected and onServiceDisconnected. initViews looks up views by resource name through
 * AppUtil.idOf, and it must run before any callback touches them.
 */
package com.belvarex.zoocleanmaster.activity;

import common.support.base.helper.util.AppUtil;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.belvarex.zoocleanmaster.R;
import com.belvarex.zoocleanmaster.service.FastService;

import modules.cleaner.app.adapter.CleanAdapter;
import shared.clean.app.ui.BaseActivity;
import modules.cleaner.app.callback.CleanCallback;
import modules.cleaner.app.model.CleanItem;

import java.util.List;

public class CleanAct extends BaseActivity {
    public FastService service;
    public CleanAdapter adapter;
    public RecyclerView recyclerView;

    public FloatingActionButton memoryCleanButton;
    public FrameLayout progressRoot;
    public ProgressBar progressBar;
    public TextView progressText;
    public TextView mobileFastText;
    public ImageView rocketIcon;

    /**
     * This callback is handed to the service. Every method touches views directly, so the service
     * has to call them on the main thread.
     */
    public final CleanCallback callback = new CleanCallback() {
        @Override public void onProgress(Context context, int progress, int total, long selected,
                String message) {
            // setMax comes before setProgress, so the progress is clamped against the new total
            // rather than the old one; for example, progress 3 of total 10 shows 30%.
            progressBar.setMax(total);
            progressBar.setProgress(progress);
            progressText.setText(message);
        }

        @Override public void onStart(Context context) {
            // A new scan first drops the previous results and hides the button, so it can't be
            // pressed while the scan runs.
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            progressRoot.setVisibility(View.VISIBLE);
            memoryCleanButton.hide();
        }

        @Override public void onComplete(Context context, List<CleanItem> items) {
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
            // The "fast" message shows only when the adapter holds no items after the scan.
            mobileFastText.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            memoryCleanButton.show();
            progressRoot.setVisibility(View.GONE);
        }

        @Override public void onAnimate(Context context) {
            memoryCleanButton.hide();
            playRocketAnimation();
        }

        @Override public void onFinished(Context context, long selected) {
            memoryCleanButton.show();
            adapter.items.clear();
            adapter.notifyDataSetChanged();
            // After the list is cleared, the adapter is asked again for its count to decide
            // whether the "fast" message shows.
            mobileFastText.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            Snackbar.make(recyclerView, R.string.cleaned, Snackbar.LENGTH_SHORT).show();
        }
    };

    /**
     * The layout is resolved by name at runtime through AppUtil.layoutId instead of through an R
     * constant.
     */
    @Override public int getLayoutId() { return AppUtil.layoutId(this, "act__memoryfast"); }

    @Override public void initViews() {
        recyclerView = findViewById(AppUtil.idOf(this, "recyclerView"));
        memoryCleanButton = findViewById(AppUtil.idOf(this, "memory_clean"));
        progressRoot = findViewById(AppUtil.idOf(this, "progress_root"));
        progressBar = findViewById(AppUtil.idOf(this, "progress"));
        progressText = findViewById(AppUtil.idOf(this, "progress_txt"));
        rocketIcon = findViewById(AppUtil.idOf(this, "rocket_icon"));
        mobileFastText = findViewById(AppUtil.idOf(this, "u_mobile_is_fast"));
        findViewById(AppUtil.idOf(this, "back")).setOnClickListener(this);
        findViewById(AppUtil.idOf(this, "memory_clean")).setOnClickListener(this);

        // BIND_AUTO_CREATE creates the service if needed, but the connection arrives later in
        // onServiceConnected, so service stays null until then.
        bindService(new Intent(context, FastService.class), connection, BIND_AUTO_CREATE);

        // The adapter is created in the same initViews call as the bind. The connection callback
        // can only run after this method returns, so the adapter already exists when refresh()
        // triggers the callback.
        recyclerView.setAdapter(adapter = new CleanAdapter(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    public final void playRocketAnimation() {
        try {
            rocketIcon.setVisibility(View.VISIBLE);
            // Moves the icon up by the screen height in pixels, for example from 0 to -1920 on a
            // display 1920 pixels tall, while it fades out and grows to three times its size.
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(rocketIcon, "translationY",
                    0F, -(displayMetrics.heightPixels));
            ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(rocketIcon, "alpha", 1F, 0F);

            ObjectAnimator animatorScaleY =
                    ObjectAnimator.ofFloat(rocketIcon, "scaleY", 1F, 1.5F, 2.0F, 2.5F, 3.0F);
            ObjectAnimator animatorScaleX =
                    ObjectAnimator.ofFloat(rocketIcon, "scaleX", 1F, 1.5F, 2.0F, 2.5F, 3.0F);

            AnimatorSet animatorSet = new AnimatorSet();
            // Hides the icon once the whole set ends. Every animator starts from explicit values
            // (0, 1 and 1), so a later run replays from the start position.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override public void onAnimationEnd(Animator animation) {
                    rocketIcon.setVisibility(View.GONE);
                }
            });
            animatorSet.playTogether(animatorY, animatorAlpha, animatorScaleY, animatorScaleX);
            // Duration set on the AnimatorSet applies 1000 ms to each of the four child animators.
            animatorSet.setDuration(1000);
            animatorSet.start();
        } catch (Exception exception) {
            // Ignored
        }
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        if (vid == R.id.back) {
            finish();
        } else if (vid == R.id.memory_clean && service != null) {
            service.startClean();
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Releases the binding made by bindService in initViews.
        unbindService(connection);
    }

    public ServiceConnection connection = new ServiceConnection() {
        @Override public void onServiceConnected(ComponentName name, IBinder binder) {
            // Casting to FastService.LocalBinder requires the service to run in this process and
            // return that binder type.
            service = ((FastService.LocalBinder) binder).service;
            service.setCallback(callback);
            // refresh() is called only after the callback is set, so the results it reports reach
            // this screen.
            service.refresh();
        }
        @Override public void onServiceDisconnected(ComponentName name) {
            // The callback is detached from the service before the reference is dropped.
            service.setCallback(null);
            service = null;
        }
    };
}
