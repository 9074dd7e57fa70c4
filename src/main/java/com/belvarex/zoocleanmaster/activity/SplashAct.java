/*
 * Shows the splash layout for 1500 ms, then finishes itself and opens ManiAct. The delayed
 * runnable is removed in onDestroy, so a splash closed early never opens ManiAct afterwards.
 */
package com.belvarex.zoocleanmaster.activity;

import common.support.base.helper.util.AppUtil;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import shared.clean.app.ui.BaseActivity;

public class SplashAct extends BaseActivity {

	public final Handler	handler	=new Handler();

	@Override
	public int getLayoutId() {
		return AppUtil.layoutId(this, "act_splash");
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler.postDelayed(navigateToMain, 1500);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		handler.removeCallbacks(navigateToMain);
	}

	public final Runnable navigateToMain=() -> {
		finish();
		startActivity(new Intent(context, ManiAct.class));
	};

}
