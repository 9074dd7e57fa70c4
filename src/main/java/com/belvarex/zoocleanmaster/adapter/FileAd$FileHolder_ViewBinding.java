/*
 * Binds the four text views of a cache-file row to FileHolder's fields by id through ButterKnife's
 * required lookup. A missing or mistyped view makes the lookup fail and name the field given here.
 */
package com.belvarex.zoocleanmaster.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class FileAd$FileHolder_ViewBinding implements Unbinder {

	@UiThread
	public FileAd$FileHolder_ViewBinding(FileAd.FileHolder target, View source) {
		target.item_name=Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
		target.item_path=Utils.findRequiredViewAsType(source, R.id.item_path, "field 'item_path'", TextView.class);
		target.item_size=Utils.findRequiredViewAsType(source, R.id.item_size, "field 'item_size'", TextView.class);
		target.item_time=Utils.findRequiredViewAsType(source, R.id.item_time, "field 'item_time'", TextView.class);
	}

	@Override
	public void unbind() {
		// No references are kept, so there is nothing to release
	}

}
