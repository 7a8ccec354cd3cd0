/*
 * Handles the save button of a recognize row. It reads the label chosen in the row's type spinner
 * and finds the entry in the adapter's recognizeMaps with that dataDesc. It then writes the
 * entry's numbers into the row's RingtoneItem and reports them to the adapter's listener as a
 * RuleSaveCallback. Nothing happens when no listener is set, and any exception, such as a failed
 * cast, is printed and swallowed.
 */
package app.index.group;

import android.view.View;

import app.base.adapter.BindingViewHolder;
import app.databinding.ItemRecognizeBinding;
import app.model.RingtoneItem;

import java.util.Map;

/**
 * Random Rings | onClick [implements->{@link View.OnClickListener}.onClick()]
 */
public class ConfirmClickListener
        implements View.OnClickListener {

    public final RecognizeAdapter adapter;
    public final BindingViewHolder holder;
    public final RingtoneItem item;

    public ConfirmClickListener(RecognizeAdapter adapter, BindingViewHolder holder, RingtoneItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            try {
                // The spinner is backed by typeAdapter, whose entries are the dataDesc strings, so
                // the selected item is a label, not a map.
                String title = (String) ((ItemRecognizeBinding) this.holder.binding).typeSpinner.getSelectedItem();

                if (title == null) {
                    return;
                }

                // Labels are matched by text and the first matching entry wins. If none matches,
                // the item is left unchanged and the listener is not called.
                for (Map<String, Object> item : this.adapter.recognizeMaps) {
                    if (title.equals(item.get("dataDesc"))) {
                        // RecognizeAdapter stores these values as boxed Integers, which the int
                        // casts unbox; a missing key would throw here and be caught below.
                        int newType = (int) item.get("dataType");
                        int newDuration = (int) item.get("dataSimId");

                        // dataType goes to item.duration and dataSimId to item.type. This is the
                        // pairing both adapters' bindItem read back.
                        this.item.duration = newType;
                        this.item.type = newDuration;

                        ((RuleSaveCallback) this.adapter.listener).onRuleSelected(this.item, holder.getPosition(),
                                this.item.groupId, newDuration, newType);

                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
