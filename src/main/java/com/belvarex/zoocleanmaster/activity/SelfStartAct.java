/*
 * Lists every app that has a receiver for the boot-completed broadcast, disabled receivers
 * included, and builds the list on the calling thread inside initViews. For each receiver it loads
 * the icon and label, passes the package to AppUtil.addWhiteList, and appends an AppInfo. The
 * adapter is notified once at the end. Any click closes the screen.
 */
package com.belvarex.zoocleanmaster.activity;

import common.support.base.helper.util.AppUtil;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.zoocleanmaster.adapter.StartManagerAppAd;

import shared.clean.app.ui.BaseActivity;
import shared.clean.app.bean.AppInfo;

import java.util.List;

public class SelfStartAct extends BaseActivity {

	public RecyclerView			appList;
	public StartManagerAppAd	startAdapter;

	@Override
	public int getLayoutId() {
		return AppUtil.layoutId(this, "act_selfstart");
	}

	@Override
	public void initViews() {

		appList=findViewById(AppUtil.idOf(this, "recyclerView"));
		findViewById(AppUtil.idOf(this, "back")).setOnClickListener(this);
		appList.setAdapter(startAdapter=new StartManagerAppAd(context));
		appList.setLayoutManager(new LinearLayoutManager(context));
		startAdapter.items.clear();
		List<ResolveInfo> receivers=getPackageManager().queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), PackageManager.GET_DISABLED_COMPONENTS);
		if (receivers != null) {
			PackageManager pm=getPackageManager();
			for (ResolveInfo receiver:receivers) {
				AppInfo bean=new AppInfo();
				bean.icon=receiver.loadIcon(pm);
				bean.label=receiver.loadLabel(pm);
				AppUtil.addWhiteList(context, receiver.activityInfo.packageName);
				// time records the moment of this scan; StartManagerAppAd formats it as the row's
				// date.
				bean.time=System.currentTimeMillis();
				startAdapter.items.add(bean);
			}
		}
		startAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// Only the back view gets this listener here, so every click means leaving.
		finish();
	}
}
