package app.index.group;

import android.view.View;

import app.model.RingtoneItem;

/**
 * Random Rings | onClick [implements->{@link View.OnClickListener}.onClick()]
 */
public class SelectClickListener
        implements View.OnClickListener {

    public final CurrentAdapter adapter;
    public final RingtoneItem item;

    public SelectClickListener(CurrentAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // bindItem compares selectedId to set each row's text views as selected, so the whole list
        // is redrawn.
        adapter.selectedId = item.id;
        adapter.notifyDataSetChanged();
    }
}
