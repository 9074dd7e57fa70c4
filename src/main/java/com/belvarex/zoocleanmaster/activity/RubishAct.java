/*
 * Shows three results of storage scans, each in its own list with its own progress bar and empty
 * label: files picked by the cache scan, groups of repeated images, and big files. initViews binds
 * the views and attaches the adapters, then submits the three scans to the shared pool. Each scan
 * posts its result back through the handler, which fills the adapter, hides the progress bar and
 * recomputes the page-wide empty label through updateEmptyState. The clean buttons replace a
 * section's task with a deletion task that posts the same kind of update when it finishes.
 */
package com.belvarex.zoocleanmaster.activity;

import common.support.base.helper.util.AppUtil;

import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.belvarex.zoocleanmaster.R;
import com.belvarex.zoocleanmaster.adapter.BigFileAd;
import com.belvarex.zoocleanmaster.adapter.FileAd;
import com.belvarex.zoocleanmaster.adapter.RepeatImageAd;

import shared.clean.app.TaskPool;
import shared.clean.app.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class RubishAct extends BaseActivity {

	public RecyclerView					appCacheList;
	public RecyclerView					repeatImageList;
	public RecyclerView					bigFileList;
	public ContentLoadingProgressBar	appCacheProgress, repeatImageProgress, bigFileProgress;
	public TextView						appCacheEmpty, repeatImageEmpty, bigFileEmpty;
	/**
	 * Each field holds the latest task for its section, and is passed to cancelTasks or cancelTask
	 * before a new task replaces it.
	 */
	public Future						appCacheTask, repeatImageTask, bigFileTask;
	public FileAd						appCacheAdapter;
	public RepeatImageAd				repeatImageAdapter;
	public BigFileAd					bigFileAdapter;
	/**
	 * Bound to the looper of the thread that creates the activity, which is the main thread, so
	 * the pool tasks reach the views through it.
	 */
	public final Handler				handler	=new Handler();

	@Override
	public int getLayoutId() {
		return AppUtil.layoutId(this, "act_rubish");
	}

	@Override
	public void initViews() {

		appCacheList=findViewById(AppUtil.idOf(this, "app_cache_list"));
		repeatImageList=findViewById(AppUtil.idOf(this, "repeat_image_list"));
		bigFileList=findViewById(AppUtil.idOf(this, "big_file"));
		appCacheProgress=findViewById(AppUtil.idOf(this, "progress1"));
		repeatImageProgress=findViewById(AppUtil.idOf(this, "progress2"));
		bigFileProgress=findViewById(AppUtil.idOf(this, "progress3"));
		appCacheEmpty=findViewById(AppUtil.idOf(this, "no_data1"));
		repeatImageEmpty=findViewById(AppUtil.idOf(this, "no_data2"));
		bigFileEmpty=findViewById(AppUtil.idOf(this, "no_data3"));
		findViewById(AppUtil.idOf(this, "back")).setOnClickListener(this);
		findViewById(AppUtil.idOf(this, "clean_app_cache_list")).setOnClickListener(this);
		findViewById(AppUtil.idOf(this, "clean_repeat_image_list")).setOnClickListener(this);
		appCacheList.setAdapter(appCacheAdapter=new FileAd(context));
		appCacheList.setLayoutManager(new LinearLayoutManager(context));
		repeatImageList.setAdapter(repeatImageAdapter=new RepeatImageAd(context));
		// Repeated-image groups are laid out in two columns, one card per group.
		repeatImageList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
		bigFileList.setAdapter(bigFileAdapter=new BigFileAd(context));
		bigFileList.setLayoutManager(new LinearLayoutManager(context));
		cancelTasks(appCacheTask, repeatImageTask, bigFileTask);
		// Each scan runs on the pool and collects into its own list. If it throws, that list stays
		// empty, and the UI update below still runs, so the progress bar always hides.
		appCacheTask=TaskPool.executor.submit(() -> {
			ArrayList<File> found=new ArrayList<>();
			try {
				ArrayList<File> result=new ArrayList<>();
				// Candidates are gathered from the root of external storage into result, then
				// filtered and sorted in place. They are copied into found only after all three
				// steps succeed, so found is never left partly filled.
				AppUtil.scanFiles(context, Environment.getExternalStorageDirectory(), result, null, null);
				AppUtil.filterFiles(context, result);
				AppUtil.sortFiles(result);
				found.addAll(result);
			} catch (Exception e) {}
			// The adapter and the views change on the handler because the scan itself runs off
			// the main thread.
			handler.post(() -> {
				appCacheAdapter.setItems(found);
				appCacheAdapter.notifyDataSetChanged();
				appCacheProgress.hide();
				// The label follows the new adapter count: 0 items shows it, 5 items hides it.
				appCacheEmpty.setVisibility(appCacheAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
		repeatImageTask=TaskPool.executor.submit(() -> {
			ArrayList<List<File>> found=new ArrayList<>();
			try {
				ArrayMap<String,List<File>> files=AppUtil.groupRepeatImages(context);
				// A null map gives an empty list. Each map value is one group of files and becomes
				// one adapter item.
				if (files != null)
					found.addAll(files.values());
			} catch (Exception e) {}
			handler.post(() -> {
				repeatImageAdapter.setItems(found);
				repeatImageAdapter.notifyDataSetChanged();
				repeatImageProgress.hide();
				repeatImageEmpty.setVisibility(repeatImageAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
		bigFileTask=TaskPool.executor.submit(() -> {
			ArrayList<File> found=new ArrayList<>();
			try {
				ArrayList<File> files=new ArrayList<>();
				AppUtil.scanBigFiles(Environment.getExternalStorageDirectory(), files);
				found.addAll(files);
			} catch (Exception e) {}
			handler.post(() -> {
				bigFileAdapter.setItems(found);
				bigFileAdapter.notifyDataSetChanged();
				bigFileProgress.hide();
				bigFileEmpty.setVisibility(bigFileAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
				updateEmptyState();
			});
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Scans that have not started yet are dropped with the screen.
		cancelTasks(appCacheTask, repeatImageTask, bigFileTask);
	}

	/**
	 * Hides the page-wide no_data view, then shows it again only when all three section containers
	 * are GONE. It runs after every scan and clean update, so whichever finishes last decides the
	 * final state.
	 */
	public final void updateEmptyState() {

		findViewById(R.id.no_data).setVisibility(View.GONE);
		if (findViewById(R.id.app_cache).getVisibility() != View.GONE || findViewById(R.id.repeat_image).getVisibility() != View.GONE || findViewById(R.id.big_file).getVisibility() != View.GONE) return;
		findViewById(R.id.no_data).setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);
		switch (v.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.clean_app_cache_list:
				cancelTask(appCacheTask);
				appCacheTask=TaskPool.executor.submit(() -> {
					try {
						// Deletes every file the adapter lists at the time the task runs. An
						// exception ends the loop early, and the list is cleared on the handler
						// either way.
						int j=appCacheAdapter.getItemCount();
						for (int i=0;i < j;i++) {
							File file=(File)appCacheAdapter.getItem(i);
							file.delete();
						}
					} catch (Exception e) {}
					handler.post(() -> {
						appCacheAdapter.items.clear();
						appCacheAdapter.notifyDataSetChanged();
						appCacheEmpty.setVisibility(View.VISIBLE);
						// Both clean actions anchor their snackbar to the repeated-image list.
						Snackbar.make(repeatImageList, R.string.cleaned, Snackbar.LENGTH_SHORT).show();
						updateEmptyState();
					});
				});
				break;
			case R.id.clean_repeat_image_list:
				cancelTask(repeatImageTask);
				repeatImageTask=TaskPool.executor.submit(() -> {
					try {
						int j=repeatImageAdapter.getItemCount();
						for (int i=0;i < j;i++) {
							@SuppressWarnings("unchecked")
							List<File> files=(List<File>)repeatImageAdapter.getItem(i);
							// The loop starts at index 1, so the first file of each group is kept.
							// For example, a group of 3 copies loses 2 files and keeps
							// files.get(0).
							for (int k=1;k < files.size();k++) {
								files.get(k).delete();
							}
						}
					} catch (Exception e) {}
					handler.post(() -> {
						// The whole list is emptied, so the section always shows its empty label
						// after a clean run.
						repeatImageAdapter.items.clear();
						repeatImageAdapter.notifyDataSetChanged();
						repeatImageEmpty.setVisibility(View.VISIBLE);
						Snackbar.make(repeatImageList, R.string.cleaned, Snackbar.LENGTH_SHORT).show();
						updateEmptyState();
					});
				});
				break;
			default:
				break;
		}
	}
}
