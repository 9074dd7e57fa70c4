/*
 * Binds the five views of a big-file row to BigFileHolder's fields by resource id. It uses
 * ButterKnife's required lookup, which fails and names the quoted field when a view is missing or
 * has the wrong type.
 */
package com.belvarex.zoocleanmaster.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class BigFileAd$BigFileHolder_ViewBinding implements Unbinder {

	@UiThread
	public BigFileAd$BigFileHolder_ViewBinding(BigFileAd.BigFileHolder target, View source) {
		target.item_name=Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
		target.item_path=Utils.findRequiredViewAsType(source, R.id.item_path, "field 'item_path'", TextView.class);
		target.item_size=Utils.findRequiredViewAsType(source, R.id.item_size, "field 'item_size'", TextView.class);
		target.item_time=Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
		// item_del must be a Button because BigFileAd attaches the delete click and the File tag
		// to it.
		target.item_del=Utils.findRequiredViewAsType(source, R.id.item_del, "field 'item_del'", Button.class);
	}

	@Override
	public void unbind() {
		// No references are kept, so there is nothing to release
	}

}
