/*
 * Binds the thumbnail and the count text of a repeated-image card to RepeatImageHoder by id. It
 * uses ButterKnife's required lookup, which fails and names the field when a view is absent.
 */
package com.belvarex.zoocleanmaster.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class RepeatImageAd$RepeatImageHoder_ViewBinding implements Unbinder {

	@UiThread
	public RepeatImageAd$RepeatImageHoder_ViewBinding(RepeatImageAd.RepeatImageHoder target, View source) {
		target.item_image=Utils.findRequiredViewAsType(source, R.id.item_image, "field 'item_image'", ImageView.class);
		target.item_count=Utils.findRequiredViewAsType(source, R.id.item_count, "field 'item_count'", TextView.class);
	}

	@Override
	public void unbind() {
		// No references are kept, so there is nothing to release
	}

}
