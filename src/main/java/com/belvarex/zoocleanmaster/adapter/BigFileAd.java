/*
 * Adapter for the big-file list. Each item is a File, shown with its name, absolute path,
 * formatted size and modification date. The row's delete button carries its File as a tag. A click
 * opens a confirmation dialog showing the full path, and only a successful delete removes the row.
 */
package com.belvarex.zoocleanmaster.adapter;

import common.support.base.helper.util.AppUtil;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvarex.zoocleanmaster.R;

import shared.clean.app.adapter.BaseAdapter;

import java.io.File;

public class BigFileAd extends BaseAdapter {

	public BigFileAd(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new BigFileHolder(inflater.inflate(R.layout.item_big_file, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		BigFileHolder h=(BigFileHolder)holder;
		// A failure while binding, such as a non-File item, is swallowed, and the recycled row
		// keeps whatever it showed before.
		try {
			File file=(File)getItem(position);
			h.item_name.setText(file.getName());
			h.item_time.setText(AppUtil.formatTime(file.lastModified(), "yyyy-MM-dd"));
			h.item_path.setText(file.getAbsolutePath());
			h.item_size.setText(AppUtil.formatSize(AppUtil.getFileSize(file)));
			// The tag is how onClick knows which file the button belongs to, since holders are
			// reused across positions.
			h.item_del.setTag(file);
			h.item_del.setOnClickListener(this);
		} catch (Exception e) {}
	}

	@Override
	public void onClick(View v) {
		try {
			File file=(File)v.getTag();
			new AlertDialog.Builder(context).setTitle(R.string.delete_title).setMessage(file.getAbsolutePath()).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					// A file that could not be deleted keeps its row.
					if (!file.delete()) return;
					// The index is read before removal so notifyItemRemoved gets the old position.
					int i=items.indexOf(file);
					items.remove(file);
					notifyItemRemoved(i);
				}
			}).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static class BigFileHolder extends RecyclerView.ViewHolder {

		public TextView	item_name;
		public TextView	item_size;
		public TextView	item_time;
		public TextView	item_path;
		public Button	item_del;

		public BigFileHolder(@NonNull View bigfile) {
			super(bigfile);
			ButterKnife.bind(this, bigfile);
		}
	}
}
