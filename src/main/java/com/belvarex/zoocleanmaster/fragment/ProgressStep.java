/*
 * Runs on the UI thread for each ProgressTask tick. It raises arc_process by one until it reaches
 * the target truncated to int, then cancels the fragment's timer.
 */
package com.belvarex.zoocleanmaster.fragment;

/**
 * 将圆弧进度加一，达到目标值后停止计时器
 */
public class ProgressStep implements Runnable {

  public final ProgressTask task;

  public ProgressStep(ProgressTask task) {
    this.task = task;
  }

  @Override
  public void run() {
    int progress = task.fragment.arc_process.getProgress();
    if (progress >= (int) task.targetPercent) {
      task.fragment.timer.cancel();
    } else {
      progress += 1;
      task.fragment.arc_process.setProgress(progress);
    }
  }
}
