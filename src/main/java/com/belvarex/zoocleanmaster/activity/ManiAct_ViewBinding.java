/*
 * Finds the view with id vp_main in the given root view and assigns it to ManiAct.viewPager as a
 * ViewPager, which initViews then uses; unbind does nothing.
 */
package com.belvarex.zoocleanmaster.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class ManiAct_ViewBinding implements Unbinder {
    @UiThread
    public ManiAct_ViewBinding(ManiAct act, View view) {
        act.viewPager = Utils.findRequiredViewAsType(view, R.id.vp_main, "field 'viewPager'", ViewPager.class);
    }
    @Override public void unbind() {

    }
}
