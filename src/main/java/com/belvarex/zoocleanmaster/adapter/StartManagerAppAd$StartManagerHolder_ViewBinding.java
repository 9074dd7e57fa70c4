/*
 * Binds the icon, name and date views of a start-up app row to StartManagerHolder by id. It uses
 * ButterKnife's required lookup, which fails and names the field when a view is missing.
 */
package com.belvarex.zoocleanmaster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class StartManagerAppAd$StartManagerHolder_ViewBinding implements Unbinder {

	@UiThread
	public StartManagerAppAd$StartManagerHolder_ViewBinding(StartManagerAppAd.StartManagerHolder target, View source) {
		target.item_icon=Utils.findRequiredViewAsType(source, R.id.item_icon, "field 'item_icon'", ImageView.class);
		target.item_name=Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
		target.item_install_time=Utils.findRequiredViewAsType(source, R.id.item_install_time, "field 'item_install_time'", TextView.class);
	}

	@Override
	public void unbind() {
		// No references are kept, so there is nothing to release
	}

}
