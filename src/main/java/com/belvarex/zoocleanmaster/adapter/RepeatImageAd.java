/*
 * Adapter whose items are lists of Files, one list for each group of repeated images. Each card
 * shows one image from the group and the group's size.
 */
package com.belvarex.zoocleanmaster.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belvarex.zoocleanmaster.R;

import shared.clean.app.adapter.BaseAdapter;

import java.io.File;
import java.util.List;

public class RepeatImageAd extends BaseAdapter {

	public RepeatImageAd(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new RepeatImageHoder(inflater.inflate(R.layout.item_repeat_image, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		RepeatImageHoder h=(RepeatImageHoder)holder;
		try {
			@SuppressWarnings("unchecked")
			List<File> files=(List<File>)getItem(position);
			// The first file stands for the whole group, and it is also the file RubishAct keeps
			// when cleaning. An empty group throws here, and the catch leaves the card unchanged.
			Glide.with(context).load(files.get(0)).into(h.item_image);
			// repeat_count is a format string that takes the group size, for example 3 for three
			// copies.
			h.item_count.setText(context.getString(R.string.repeat_count, files.size()));
		} catch (Exception e) {}
	}

	public static class RepeatImageHoder extends RecyclerView.ViewHolder {

		public ImageView	item_image;
		public TextView		item_count;

		public RepeatImageHoder(@NonNull View item_repeat_img) {
			super(item_repeat_img);
			ButterKnife.bind(this, item_repeat_img);
		}
	}
}
