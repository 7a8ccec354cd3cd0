package app.base.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

/**
 * Keeps the binding so bindItem() can reach its views. binding.getRoot() is the row view, the same
 * one BaseFragment uses as its root.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public B binding;

    public BindingViewHolder(B binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        new SparseArray<>(8);
    }
}
