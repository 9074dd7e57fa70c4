/*
 * Read-only adapter for the cache scan. Each item is a File, shown as its name, absolute path,
 * formatted size and modification date in yyyy-MM-dd form.
 */
package com.belvarex.zoocleanmaster.adapter;

import common.support.base.helper.util.AppUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvarex.zoocleanmaster.R;

import shared.clean.app.adapter.BaseAdapter;

import java.io.File;

public class FileAd extends BaseAdapter {

	public FileAd(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new FileHolder(inflater.inflate(R.layout.item_file, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		FileHolder h=(FileHolder)holder;
		// Unlike the other adapters, binding here is not wrapped in a try. A non-File item or a
		// failing helper throws out of onBindViewHolder.
		File file=(File)getItem(position);
		h.item_name.setText(file.getName());
		h.item_time.setText(AppUtil.formatTime(file.lastModified(), "yyyy-MM-dd"));
		h.item_path.setText(file.getAbsolutePath());
		h.item_size.setText(AppUtil.formatSize(AppUtil.getFileSize(file)));
	}

	public static class FileHolder extends RecyclerView.ViewHolder {

		public TextView	item_name;
		public TextView	item_size;
		public TextView	item_time;
		public TextView	item_path;

		public FileHolder(@NonNull View cache) {
			super(cache);
			ButterKnife.bind(this, cache);
		}
	}
}
