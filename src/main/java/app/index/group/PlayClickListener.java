/*
 * Starts playback of a current-list row's sound through the shared RingtonePlayer. It hands over a
 * CurrentPlaybackCallback tied to the clicked button, so the icon resets when playback ends.
 */
package app.index.group;

import android.view.View;
import android.widget.ImageButton;

import app.data.RingtonePlayer;
import app.model.RingtoneItem;

import cn.torvorio.randomrings.R;

/**
 * Random Rings | onClick [implements->{@link View.OnClickListener}.onClick()]
 */
public class PlayClickListener
        implements View.OnClickListener {

    public final CurrentAdapter adapter;
    public final RingtoneItem item;

    public PlayClickListener(CurrentAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            RingtonePlayer.PlaybackCallback callback = new CurrentPlaybackCallback(PlayClickListener.this, view);

            // When play reports success, the item becomes both playing and selected and the button
            // shows pause. On failure both ids stay unchanged.
            if (RingtonePlayer.getInstance().play(this.item.name, this.item.id, callback)) {
                this.adapter.playingId = this.item.id;
                this.adapter.selectedId = this.adapter.playingId;

                ((ImageButton) view).setImageResource(R.mipmap.navigate_pause);
            }

            // Redraws every row in both cases, so a previously playing row returns to the start
            // icon.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
