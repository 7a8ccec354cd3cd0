package app.index.group;

import android.view.View;

import app.base.adapter.BindingViewHolder;
import app.model.RingtoneItem;

/**
 * Random Rings | onClick [implements->{@link View.OnClickListener}.onClick()]
 */
public class SelectTypeClickListener
        implements View.OnClickListener {

    public final RecognizeAdapter adapter;
    public final RingtoneItem item;
    public final BindingViewHolder holder;

    public SelectTypeClickListener(RecognizeAdapter adapter, RingtoneItem item, BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Tapping the row container asks the handler to clear the item's rule. The listener must
        // be a RuleSaveCallback, and nothing happens when it is null.
        if (this.adapter.listener != null) {
            ((RuleSaveCallback) this.adapter.listener).onRuleCleared(this.item, holder.getPosition());
        }
    }
}
