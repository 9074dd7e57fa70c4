/*
 * Adapter for SelfStartAct's list. Each item is an AppInfo carrying an icon, a label and a time in
 * milliseconds, shown as the icon, the name and a yyyy-MM-dd date.
 */
package com.belvarex.zoocleanmaster.adapter;

import common.support.base.helper.util.AppUtil;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.belvarex.zoocleanmaster.R;

import shared.clean.app.adapter.BaseAdapter;
import shared.clean.app.bean.AppInfo;

public class StartManagerAppAd extends BaseAdapter {

	public StartManagerAppAd(Context context) {
		super(context);
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new StartManagerHolder(inflater.inflate(R.layout.item_start_app, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		StartManagerHolder h=(StartManagerHolder)holder;
		try {
			AppInfo app=(AppInfo)getItem(position);
			h.item_icon.setImageDrawable(app.icon);
			h.item_name.setText(app.label);
			// The date comes from whatever AppInfo.time the builder of the item set; SelfStartAct
			// fills it with the moment of its scan.
			h.item_install_time.setText(AppUtil.formatTime(app.time, "yyyy-MM-dd"));
		} catch (Exception e) {}
	}

	public static class StartManagerHolder extends RecyclerView.ViewHolder {

		public ImageView	item_icon;
		public TextView		item_name;
		public TextView		item_install_time;

		public StartManagerHolder(@NonNull View item_start_app) {
			super(item_start_app);
			ButterKnife.bind(this, item_start_app);
		}
	}
}
