/*
 * Extends AppAdapter's rows with the item_size text, so every item here must be a CleanItem.
 */
package modules.cleaner.app.adapter;

import common.support.base.helper.util.AppUtil;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvarex.zoocleanmaster.R;

import modules.cleaner.app.model.CleanItem;

/** Rows of running apps: icon, label and the memory each holds. */
public class CleanAdapter extends AppAdapter {
    public CleanAdapter(Context context) {
        super(context);
    }

    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // super fills icon and label first; size then shows as formatSize text, e.g. 2,097,152
        // bytes as 2.00 MB.
        super.onBindViewHolder(holder, position);
        CleanItem item = (CleanItem) getItem(position);
        ((TextView) holder.itemView.findViewById(R.id.item_size)).setText(AppUtil.formatSize(item.size));
    }
}
