/*
 * Shows the installed packages other than this app, each with its label and icon, in a
 * RecyclerView, with a back control that closes the screen. initViews builds the list once from
 * PackageManager and hands it to AppAdapter. The recyclerView field is not assigned here but by
 * AppAct_ViewBinding, so it has to be set before initViews dereferences it.
 */
package com.belvarex.zoocleanmaster.activity;

import common.support.base.helper.util.AppUtil;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.zoocleanmaster.R;

import modules.cleaner.app.adapter.AppAdapter;
import shared.clean.app.ui.BaseActivity;
import modules.cleaner.app.model.AppItem;

import java.util.ArrayList;
import java.util.List;

public class AppAct extends BaseActivity {
    public RecyclerView recyclerView;
    public AppAdapter adapter;

    @Override public int getLayoutId() { return R.layout.act_app; }

    @Override public void initViews() {
        findViewById(R.id.back).setOnClickListener(this);
        // The adapter is created and stored in the field in one step, so the later clear and
        // setItems calls reach the same instance the RecyclerView shows.
        recyclerView.setAdapter(adapter = new AppAdapter(context));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<AppItem> items;
        // Lists every installed package except this app
        try {
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 asks for basic PackageInfo without extras such as permissions or activities;
            // applicationInfo is still filled in.
            List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
            items = new ArrayList<>();
            context.getString(R.string.installed_apps);
            for (PackageInfo info : installedPackages) {
                // Compares against context.getPackageName() so the running app never appears in
                // its own list.
                if (info.packageName.equals(context.getPackageName())) {
                    continue;
                }
                String installerPackageName = packageManager.getInstallerPackageName(info.packageName);
                AppItem item = new AppItem();
                ApplicationInfo applicationInfo = info.applicationInfo;
                item.packageName = info.packageName;
                // loadLabel and loadIcon read each package's resources, so this loop takes longer
                // as the number of installed packages grows, and it all runs inside initViews.
                item.label = applicationInfo.loadLabel(packageManager);
                item.icon = info.applicationInfo.loadIcon(packageManager);
                TextUtils.isEmpty(installerPackageName);
                AppUtil.checkInstaller(context, installerPackageName);
                items.add(item);
            }
        } catch (Exception exception) {
            items = null;
        }
        // Old rows are cleared before the new list is set, and notifyDataSetChanged then redraws
        // every row.
        adapter.items.clear();
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back is the only view given this listener here, so any click closes the activity.
     */
    @Override public void onClick(View v) {
        finish();
    }
}
