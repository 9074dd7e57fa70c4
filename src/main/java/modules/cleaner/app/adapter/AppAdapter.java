/*
 * Shows AppItem rows from BaseAdapter's items, putting each item's icon and label into the
 * item_app layout.
 */
package modules.cleaner.app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.zoocleanmaster.R;

import modules.cleaner.app.model.AppItem;

import shared.clean.app.adapter.BaseAdapter;

/** Rows of apps: icon and label. */
public class AppAdapter extends BaseAdapter {
    public AppAdapter(Context context) {
        super(context);
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses an anonymous subclass because RecyclerView.ViewHolder is abstract. Views are looked
        // up by id on every bind.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_app, parent, false)) { };
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every item must be an AppItem or the cast throws.
        AppItem item = (AppItem) getItem(position);
        ((ImageView) holder.itemView.findViewById(R.id.item_icon)).setImageDrawable(item.icon);
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(item.label);
    }
}
