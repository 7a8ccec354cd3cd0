/*
 * Single-layout RecyclerView adapter over a list. onCreateViewHolder inflates layoutId through
 * data binding into a BindingViewHolder. onBindViewHolder attaches click and long-click listeners
 * that read this adapter's listener fields and recyclerView, then hands the item at that position
 * to bindItem. recyclerView is set on attach and cleared on detach.
 */
package app.base.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter {
    public Context context;
    /**
     * May be null; getItemCount then reports 0, so no rows are bound.
     */
    public List<T> items;
    public LayoutInflater inflater;
    public int layoutId;
    public OnItemClickListener itemClickListener;
    public OnItemLongClickListener itemLongClickListener;
    public RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(RecyclerView recyclerView, View view, int position);
    }

    public abstract void bindItem(BindingViewHolder<B> holder, T item, int position);

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> items) {
        this.context = context;
        this.items = items;
        this.layoutId = layoutId;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Saved so click listeners can find positions. onDetachedFromRecyclerView clears it, and clicks are
     * ignored after that.
     */
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    public int getItemCount() {
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder<B> bindingHolder = (BindingViewHolder) holder;
        // New listeners on each bind; they look up the position at click time with
        // getChildAdapterPosition, so a recycled row view reports its current position, not the
        // one it was bound at.
        bindingHolder.itemView.setOnClickListener(new ItemClickListener(this));
        bindingHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this));
        bindItem(bindingHolder, this.items.get(position), position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself.
        return new BindingViewHolder(DataBindingUtil.inflate(this.inflater, this.layoutId, parent, false), this.context);
    }
}
