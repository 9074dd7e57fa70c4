/*
 * Finds the view with id recycler_view in the given root view and assigns it to
 * AppAct.recyclerView as a RecyclerView; unbind does nothing.
 */
package com.belvarex.zoocleanmaster.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

public class AppAct_ViewBinding implements Unbinder {
    @UiThread
    public AppAct_ViewBinding(AppAct act, View view) {
        act.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }
    @Override public void unbind() {

    }
}
