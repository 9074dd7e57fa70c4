/*
 * A base page that must be hosted by ManiAct. Attaching registers it with ManiAct as a sample
 * listener and detaching removes it again, so ManiAct's onSample calls reach updateData only
 * between those two callbacks. onCreateView inflates the subclass's getLayoutId() and binds its
 * ButterKnife fields to that view.
 */
package app.common.core.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.belvarex.zoocleanmaster.activity.ManiAct;

import modules.cleaner.app.callback.SampleListener;

/**
 * A page of ManiAct: inflates getLayoutId(), binds its ViewBinding and gets ManiAct's memory
 * samples in updateData while attached.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener, SampleListener {
    public Context context;
    public Activity activity;
    /**
     * Built on the main looper, so work posted through it from background threads runs on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public abstract int getLayoutId();

    public abstract void updateData(ArrayMap<Long, Long[]> samples);

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host is any other activity.
        activity = getActivity();
        ((ManiAct) activity).addListener(this);
    }

    /**
     * Unregisters before calling super, while activity still holds the host.
     */
    @Override public void onDetach() {
        ((ManiAct) activity).removeListener(this);
        super.onDetach();
    }

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onSample(ArrayMap<Long, Long[]> samples) {
        updateData(samples);
    }

    @Override public void onClick(View v) { }
}
