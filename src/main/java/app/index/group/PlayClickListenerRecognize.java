/*
 * Starts playback of a recognize row's sound through the shared RingtonePlayer. It passes a
 * PlaybackCallbackRecognize tied to the clicked button, so the icon resets when playback ends.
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
public class PlayClickListenerRecognize
        implements View.OnClickListener {

    public final RecognizeAdapter adapter;
    public final RingtoneItem item;

    public PlayClickListenerRecognize(RecognizeAdapter adapter, RingtoneItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        try {
            RingtonePlayer.PlaybackCallback callback = new PlaybackCallbackRecognize(PlayClickListenerRecognize.this, view);

            // Only playingId is set, since RecognizeAdapter marks a row's text selected from
            // playingId alone.
            if (RingtonePlayer.getInstance().play(this.item.name, this.item.id, callback)) {
                this.adapter.playingId = this.item.id;

                ((ImageButton) view).setImageResource(R.mipmap.navigate_pause);
            }

            // Redraws every row in both cases so the previously playing row shows start again.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
