/*
 * Binds MemoryCurvesFrg's chart view and percent text by id through ButterKnife's Utils, which
 * throw if either view is missing from source. unbind clears nothing, so the fragment keeps both
 * references.
 */
package com.belvarex.zoocleanmaster.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvarex.zoocleanmaster.R;

import lecho.lib.hellocharts.view.LineChartView;

public class MemoryCurvesFrg_ViewBinding implements Unbinder {

  @UiThread
  public MemoryCurvesFrg_ViewBinding(MemoryCurvesFrg target, View source) {
    target.lineChartView = Utils.findRequiredViewAsType(source, R.id.cvMainLinFig, "field 'lineChartView'", LineChartView.class);
    target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
  }

  @Override
  public void unbind() {
  }

}
