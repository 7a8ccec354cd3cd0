package app.index.group;

import android.view.View;

import app.base.adapter.BindingViewHolder;
import app.data.RingtonePlayer;
import app.model.RingtoneItem;

/**
 * Random Rings | onClick [implements->{@link View.OnClickListener}.onClick()]
 */
public class StopClickListener
        implements View.OnClickListener {

    public final CurrentAdapter adapter;
    public final RingtoneItem item;
    public final BindingViewHolder holder;

    public StopClickListener(CurrentAdapter adapter, RingtoneItem item, BindingViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    /**
     * This is attached to the row's update icon in bindItem.
     */
    @Override
    public void onClick(View view) {
        // stop() takes no item, so it ends whatever the shared player is playing, not only this
        // row.
        RingtonePlayer.getInstance().stop();

        if (this.adapter.listener != null) {
            // Exceptions from the handler are printed, not thrown. Listeners cast this to
            // RingtoneChangeHandler.
            try {
                ((RingtoneChangeHandler) this.adapter.listener).onChangeRequested(this.item, this.holder.getPosition(),
                        this.item.groupId, this.item.type, this.item.duration);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
