/*
 * Dashboard fragment with memory, storage and battery gauges and a one-tap file clean. updateData
 * fills the store arc, score text and loader from the last sample, and reads battery and storage
 * figures on uiHandler's thread. refreshMemoryUsage measures RAM use, and a Timer running
 * ProgressTask and ProgressStep animates arc_process up to it. The clean runs on TaskPool.executor
 * and reports only through uiHandler messages 0 to 3. isCleaning, which those messages set, keeps
 * updateData from overwriting the clean's progress. The other click targets flag the ManiAct host
 * and open separate activities.
 */
package com.belvarex.zoocleanmaster.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;

import com.google.android.material.snackbar.Snackbar;
import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belvarex.zoocleanmaster.R;
import com.belvarex.zoocleanmaster.activity.AppAct;
import com.belvarex.zoocleanmaster.activity.CleanAct;
import com.belvarex.zoocleanmaster.activity.ManiAct;
import com.belvarex.zoocleanmaster.activity.RubishAct;
import com.belvarex.zoocleanmaster.activity.SelfStartAct;
import com.belvarex.zoocleanmaster.views.ArcProgress;

import shared.clean.app.TaskPool;
import app.common.core.ui.BaseFragment;

import common.support.base.helper.util.AppUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Future;

public class MemoryScoreFrg extends BaseFragment {
    public TextView memory_score;
    public TextView memory_rate;
    public CircularFillableLoaders circularFillableLoaders;
    public TextView battrey;
    public TextView sd;
    public TextView process_txt;
    public CardView one_key_clean;
    public ArcProgress arc_store;
    public ArcProgress arc_process;
    public ArcProgress arc_battery;
    /**
     * Drives the arc_process animation. refreshMemoryUsage replaces it on each call, ProgressStep
     * cancels it once the target is reached, and onDestroyView cancels it as well.
     */
    public Timer timer;

    public static MemoryScoreFrg newInstance() {
        Bundle args = new Bundle();
        MemoryScoreFrg fragment = new MemoryScoreFrg();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(final View view) {
        try {
            switch (view.getId()) {
                case R.id.one_key_clean:
                try {
                    // A clean still running is cancelled with interruption before a new one is
                    // submitted, so cleanTask only ever refers to the newest task.
                    if (cleanTask != null) {
                        cleanTask.cancel(true);
                    }
                    cleanTask = TaskPool.executor.submit(() -> {
                        // isCleaning becomes true only when the handler processes this message,
                        // not at submit time, so an updateData call can still slip in between.
                        uiHandler.sendEmptyMessage(0);//去调整UI
                        try {
                            List<File> select = new ArrayList<>();
                            ArrayList<File> sub = new ArrayList<>();
                            List<File> appFiles = new ArrayList<>();
                            List<File> storageFiles = new ArrayList<>();
                            // Each time AppUtil.scanFiles invokes this callback, the file's path
                            // is posted as message 2, and the 5 ms sleep paces the callbacks.
                            AppUtil.scanFiles(context, Environment.getExternalStorageDirectory(), select, sub, (File file) -> {
                                // Dropping any pending message 2 first keeps at most one path
                                // update waiting in the queue.
                                uiHandler.removeMessages(2);
                                final Message message = Message.obtain(uiHandler);
                                message.what = 2;
                                message.obj = file.getAbsolutePath();
                                message.sendToTarget();
                                try {
                                    Thread.sleep(5);
                                } catch (Exception e) {
                                }
                            });
                            AppUtil.collectAppFiles(context, appFiles);
                            AppUtil.collectStorageFiles(storageFiles);
                            // Example: 3 + 1 + 0 files give a total of 4, and the progress sent
                            // falls 75, 50, 25, 0. With no files the loops are skipped and no
                            // message 3 is sent.
                            float total = select.size() + appFiles.size() + storageFiles.size();//总数
                            float current = total;//目前的个数
                            while (select.size() > 0) {
                                // The lists are drained in order: select, appFiles, storageFiles.
                                // current drops by one per file taken, whatever delete() returns.
                                File first = select.remove(0);//拿出一个文件来删除
                                first.delete();//删除一个文件
                                current--;
                                sendCleanProgress(first.getAbsolutePath(), (int) (current * 100 / total));
                            }
                            while (appFiles.size() > 0) {
                                File first = appFiles.remove(0);//拿出一个文件来删除
                                first.delete();//删除一个文件
                                current--;
                                sendCleanProgress(first.getAbsolutePath(), (int) (current * 100 / total));
                            }
                            while (storageFiles.size() > 0) {
                                File first = storageFiles.remove(0);//拿出一个文件来删除
                                first.delete();//删除一个文件
                                current--;
                                sendCleanProgress(first.getAbsolutePath(), (int) (current * 100 / total));
                            }
                        } catch (Exception e) {
                        }
                        // Sent after the try block, so the UI leaves cleaning mode even when the
                        // scan or a delete throws.
                        uiHandler.sendEmptyMessage(1);//去调整UI
                    });
                } catch (Exception e) {
                }
                    break;
                // The navigation cases cast the host to ManiAct. Any other host throws here, and
                // the outer catch only prints the trace.
                case R.id.InternalCleaner:
                    ((ManiAct) activity).fromMain = true;
                    startActivity(new Intent(context, CleanAct.class));
                    break;
                case R.id.mph2:
                    ((ManiAct) activity).fromMain = true;
                    startActivity(new Intent(context, SelfStartAct.class));
                    break;
                case R.id.mph4:
                    ((ManiAct) activity).fromMain = true;
                    startActivity(new Intent(context, AppAct.class));
                    break;
                case R.id.mph3:
                    ((ManiAct) activity).fromMain = true;
                    startActivity(new Intent(context, RubishAct.class));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_memory_score;
    }
    /**
     * 一键清理过程中更新界面的handler
     **/
    public final Handler uiHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull final Message msg) {
            // Message codes: 0 enters cleaning mode and 1 leaves it; 2 carries a scanned path in
            // obj; 3 carries a deleted path in obj and the progress percent in arg1.
            switch (msg.what) {
                case 0:
                    one_key_clean.setVisibility(View.INVISIBLE);//隐藏
                    process_txt.setVisibility(View.VISIBLE);//显示
                    isCleaning = true;
                    break;
                case 1:
                    one_key_clean.setVisibility(View.VISIBLE);//显示
                    process_txt.setVisibility(View.INVISIBLE);//隐藏
                    isCleaning = false;
                    // A view destroyed while the clean ran gets no snackbar and no new arc animation.
                    if (getView() == null) {
                        break;
                    }
                    Snackbar.make(getView(), R.string.cleaned, Snackbar.LENGTH_SHORT).show();
                    // Restarts the arc_process animation from 0 toward the memory usage measured
                    // after the clean.
                    refreshMemoryUsage();
                    break;
                case 2:
                    try {
                        process_txt.setText((String) msg.obj);
                    } catch (Exception e) {
                    }
                    break;
                case 3:
                    try {
                        process_txt.setText((String) msg.obj);
                        int progress = msg.arg1;
                        memory_score.setText(getString(R.string.share, progress) + "%");
                        circularFillableLoaders.setProgress(progress);
                    } catch (Exception e) {
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which is not
            // overridden and so does nothing more.
            return false;
        }
    });
    /**
     * Written only by messages 0 and 1 on uiHandler's thread. While it is true, updateData skips
     * its refresh so the clean's progress in memory_score and the loader stays visible.
     */
    public boolean isCleaning;
    public Future cleanTask;

    /**
     * Called on the clean task's thread. As with message 2, a message 3 not yet handled is
     * replaced rather than queued behind, and the 5 ms sleep after each send paces the deletions.
     */
    public final void sendCleanProgress(final String path, final int progress) {
        try {
            uiHandler.removeMessages(3);
            final Message message = Message.obtain(uiHandler);
            message.what = 3;
            message.obj = path;
            message.arg1 = progress;
            message.sendToTarget();
            Thread.sleep(5);
        } catch (Exception e) {
        }
    }

    /**
     * 计算内存占用率并以动画刷新进度
     **/
    public final void refreshMemoryUsage() {
        // Each call cancels the previous Timer, makes a new one and starts the arc animation from 0.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        //系统当前可以使用的内存
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        // Available memory in bytes from ActivityManager. The total read below is converted to
        // bytes as well before the two are compared.
        long availMem = memoryInfo.availMem;//可用内存
        //系统的总内存
        long totalMemory = 0;
        String memInfoPath = "/proc/meminfo";// 系统内存信息文件
        try {
            // The first line has the form "MemTotal:   3891408 kB", so splitting on runs of
            // whitespace puts the kB figure at fields[1].
            FileReader fileReader = new FileReader(memInfoPath);
            BufferedReader reader = new BufferedReader(fileReader, 8192);
            //读到信息文件的第一行有我们所要查询的总内存大小 信息
            String firstLine = reader.readLine();//读取meminfo第一行，系统总内存大小
            String[] fields = firstLine.split("\\s+");//\\s+表示分割出所有空格
            for (String num : fields) {
                Log.d("AppUtil.class", num + "\t");
            }
            totalMemory = Integer.valueOf(fields[1]);//获得系统总内存，单位是KB，乘以1024转换为Byte
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the read failed, totalMemory is still 0 and curProgress becomes non-finite.
        // ProgressStep's int cast then stops the timer on its first tick.
        totalMemory = totalMemory * 1024;
        //得到总的内存 减去未使用的内存 得到占用的内存 并算出百分比率
        double curProgress = (totalMemory - availMem) / (double) (totalMemory) * 100;
        arc_process.setProgress(0);
        // The first tick comes after 50 ms and then one every 20 ms, each adding 1: a target of 75
        // takes 75 steps, about 1.5 s, and the 76th tick cancels the timer.
        timer.schedule(new ProgressTask(this, curProgress), 50, 20);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume measures memory again and replays the arc animation from 0.
        refreshMemoryUsage();
    }

    /**
     * The arc animation's Timer needs the activity, so it ends with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Does nothing while views are unbound, samples is null or a clean is running.
     */
    @Override
    public void updateData(ArrayMap<Long, Long[]> samples) {
        try {
            do {
                if (memory_score == null) {
                    break;
                }
                if (memory_rate == null) {
                    break;
                }
                if (circularFillableLoaders == null) {
                    break;
                }
                if (samples == null) {
                    break;
                }
                if (isCleaning) {
                    break;
                }
                // Takes the map's last entry. An empty map makes valueAt throw, and the outer
                // catch ends the call with nothing posted.
                final Long[] datas = samples.valueAt(samples.size()-1);
                if(datas==null){
                    break;
                }
                final float rate = datas[0] * 1.0f / datas[1] * 100f;
                // Posting to uiHandler puts the view updates on its thread, whatever thread calls
                // updateData; rate and datas are captured as they are now.
                uiHandler.post(() -> {do {
                    // The arcs and the loader get the rate truncated to int, so 75.6 becomes 75,
                    // while memory_score's text is formatted from the float.
                    int val = (int) rate;
                    arc_store.setProgress(val);
                    memory_score.setText(getString(R.string.share, rate) + "%");
                    memory_rate.setText(getString(R.string.memory, AppUtil.formatSize(datas[0]), AppUtil.formatSize(datas[1])));
                    circularFillableLoaders.setProgress(val);
                    //读取电量和温度，失败时使用默认值
                    int[] res;
                    try {
                        // A null receiver only returns the last sticky battery Intent. Temperature
                        // comes in tenths of a degree Celsius, hence the 0.1 factor: 312 shows as
                        // 31.2. A null Intent or any other failure falls to the fixed pair.
                        Intent intent = context.getApplicationContext().registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
                        res = new int[]{intent.getIntExtra("level", 0), intent.getIntExtra("temperature", 0)};
                    } catch (Exception e) {
                        res = new int[]{100, 25};
                    }
                    battrey.setText(getString(R.string.battery, res[0], res[1] * 0.1f));
                    arc_battery.setProgress(res[0]);
                    //SD卡可用空间
                    long freeSpace = 0;
                    try {
                        File path = Environment.getExternalStorageDirectory();
                        StatFs stat = new StatFs(path.getPath());
                        // API 18 and above use the long getters and older levels the int ones.
                        // Free space is block size times available blocks, for example 4096 *
                        // 1,000,000 = 4,096,000,000 bytes.
                        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : stat.getBlockSize();
                        long availableBlocks = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getAvailableBlocksLong() : stat.getAvailableBlocks();
                        freeSpace = blockSize * availableBlocks;
                    } catch (Exception e) {
                    }
                    //SD卡总空间
                    long totalSpace = -1;
                    try {
                        File path = Environment.getExternalStorageDirectory();
                        StatFs stat = new StatFs(path.getPath());
                        long blockSize = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockSizeLong() : stat.getBlockSize();
                        long blockCount = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 ? stat.getBlockCountLong() : stat.getBlockCount();
                        totalSpace = blockSize * blockCount;
                    } catch (Exception e) {
                    }
                    sd.setText(getString(R.string.storage, AppUtil.formatSize(freeSpace), AppUtil.formatSize(totalSpace)));
                } while (false);
                });
            } while (false);
        } catch (Exception e) {
        }
    }
}
