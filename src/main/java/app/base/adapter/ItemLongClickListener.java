/*
 * Forwards a long click as ItemClickListener does, but returns true only when it forwarded,
 * consuming the event; the listener's own boolean result is not used.
 */
package app.base.adapter;

import android.view.View;

public class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseRecyclerAdapter adapter;

    public ItemLongClickListener(BaseRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onLongClick(View v) {
        if (this.adapter.itemLongClickListener == null || v == null) {
            return false;
        }
        if (this.adapter.recyclerView == null) {
            return false;
        }
        this.adapter.itemLongClickListener.onItemLongClick(this.adapter.recyclerView, v, this.adapter.recyclerView.getChildAdapterPosition(v));
        return true;
    }
}
