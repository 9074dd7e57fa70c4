/*
 * Connects MemoryScoreFrg to its layout. Each view field is found by id through ButterKnife's
 * Utils, which throw if a view is absent. one_key_clean and four navigation views route their
 * clicks to the fragment's onClick. The constructor has to run before updateData can get past its
 * null guards, and it is marked to run on the UI thread.
 */
package com.belvarex.zoocleanmaster.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mikhaellopez.circularfillableloaders.CircularFillableLoaders;
import com.belvarex.zoocleanmaster.R;
import com.belvarex.zoocleanmaster.views.ArcProgress;

public class MemoryScoreFrg_ViewBinding implements Unbinder {

  @UiThread
  public MemoryScoreFrg_ViewBinding(final MemoryScoreFrg target, View source) {
    target.memory_score = Utils.findRequiredViewAsType(source, R.id.memory_score, "field 'memory_score'", TextView.class);
    target.memory_rate = Utils.findRequiredViewAsType(source, R.id.memory_rate, "field 'memory_rate'", TextView.class);
    // Ids and field names do not always match: loadingView fills circularFillableLoaders, and
    // progress_store, progress_process and progress_battery fill the three arc fields.
    target.circularFillableLoaders = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'circularFillableLoaders'", CircularFillableLoaders.class);
    target.battrey = Utils.findRequiredViewAsType(source, R.id.battrey, "field 'battrey'", TextView.class);
    target.sd = Utils.findRequiredViewAsType(source, R.id.sd, "field 'sd'", TextView.class);
    target.process_txt = Utils.findRequiredViewAsType(source, R.id.process_txt, "field 'process_txt'", TextView.class);
    View view;
    // Looked up once as a plain View so the same instance is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.one_key_clean, "field 'one_key_clean' and method 'onClick'");
    target.one_key_clean = Utils.castView(view, R.id.one_key_clean, "field 'one_key_clean'", CardView.class);
    // ButterKnife's DebouncingOnClickListener drops further clicks on debounced views until its
    // posted re-enable runs, so a rapid double tap does not submit the clean twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arc_store = Utils.findRequiredViewAsType(source, R.id.progress_store, "field 'arc_store'", ArcProgress.class);
    target.arc_process = Utils.findRequiredViewAsType(source, R.id.progress_process, "field 'arc_process'", ArcProgress.class);
    target.arc_battery = Utils.findRequiredViewAsType(source, R.id.progress_battery, "field 'arc_battery'", ArcProgress.class);
    // The four navigation views get listeners only and no fields; onClick tells them apart by id.
    view = Utils.findRequiredView(source, R.id.InternalCleaner, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mph3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mph2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mph4, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears nothing: the fragment's view fields and these listeners all stay in place.
   */
  @Override
  public void unbind() {
  }

}
