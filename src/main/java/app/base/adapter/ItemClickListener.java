/*
 * Forwards a row click to the adapter's itemClickListener with the row's current adapter position,
 * skipping it when no listener is set, the view is null or the adapter is detached.
 */
package app.base.adapter;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final BaseRecyclerAdapter adapter;

    public ItemClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View v) {
        if (this.adapter.itemClickListener != null && v != null && this.adapter.recyclerView != null) {
            this.adapter.itemClickListener.onItemClick(this.adapter.recyclerView, v, this.adapter.recyclerView.getChildAdapterPosition(v));
        }
    }
}
