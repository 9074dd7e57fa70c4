/*
 * Keeps rows in a plain Object list; subclasses cast each row to their item type in
 * onBindViewHolder.
 */
package shared.clean.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A list adapter over plain items; subclasses make and bind the rows. */
public abstract class BaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<Object> items = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /** Replaces the items; null leaves the list empty. */
    public void setItems(List<?> list) {
        // Copies the given list, so later changes to it do not reach the adapter. No notify call
        // is made here, so the caller must refresh the view.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public void onClick(View v) { }
}
