/*
 * Binds each RingtoneItem to a recognize row where the user picks a rule from a type spinner and
 * saves it. The constructor builds recognizeMaps, one entry per choice with a label (dataDesc), a
 * kind (dataType) and a SIM number (dataSimId). It also builds typeAdapter over the labels in the
 * same order, so a spinner position indexes recognizeMaps. The row listeners read playingId,
 * recognizeMaps and listener from this adapter.
 */
package app.index.group;

import android.content.Context;
import android.widget.ArrayAdapter;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.databinding.ItemRecognizeBinding;
import app.model.RingtoneItem;

import cn.torvorio.randomrings.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Random Rings | bindItem
 */
public class RecognizeAdapter
        extends BaseRecyclerAdapter<RingtoneItem, ItemRecognizeBinding> {

    /**
     * Id of the item started from a row, -1 for none. It decides the pause icon and the selected
     * text of that row.
     */
    public long playingId = -1;

    /**
     * The row listeners cast this to RuleSaveCallback.
     */
    public SelectListener listener = null;
    /**
     * Shared by every row's spinner; position i shows the dataDesc of recognizeMaps entry i.
     */
    public ArrayAdapter<String> typeAdapter;
    public List<Map<String, Object>> recognizeMaps;

    public interface SelectListener {}

    @Override
    public void bindItem(BindingViewHolder holder, RingtoneItem ri, int position) {

        ((ItemRecognizeBinding)
                holder.binding).titleText.setText(ri.getPath());
        ((ItemRecognizeBinding)
                holder.binding).pathText.setText(ri.name);

        if (this.playingId == ri.id) {
            ((ItemRecognizeBinding)
                    holder.binding).playButton.setImageResource(R.mipmap.navigate_pause);
            ((ItemRecognizeBinding)
                    holder.binding).titleText.setSelected(true);
            ((ItemRecognizeBinding)
                    holder.binding).pathText.setSelected(true);
        } else {
            ((ItemRecognizeBinding)
                    holder.binding).playButton.setImageResource(R.mipmap.navigate_start);
            ((ItemRecognizeBinding)
                    holder.binding).titleText.setSelected(false);
            ((ItemRecognizeBinding)
                    holder.binding).pathText.setSelected(false);
        }

        ((ItemRecognizeBinding)
                holder.binding).playButton.setOnClickListener(new PlayClickListenerRecognize(RecognizeAdapter.this, ri));

        ((ItemRecognizeBinding)
                holder.binding).typeSpinner.setAdapter(typeAdapter);

        try {
            // An item with duration 0 has no rule and shows entry 0. Otherwise the entry whose
            // dataType equals duration and dataSimId equals type is selected, e.g. with
            // maxSimCount 2, duration 2 and type 2 match index 5. If none matches, as for a SIM
            // number above maxSimCount, the spinner keeps its recycled selection.
            if (ri.duration != 0) {
                int index = 0;

                for (Map<String, Object> data : this.recognizeMaps) {
                    // The int casts unbox the Integer values the constructor stored.
                    if (ri.type == (int) data.get("dataSimId")
                            && ri.duration == (int) data.get("dataType")) {
                        ((ItemRecognizeBinding)
                                holder.binding).typeSpinner.setSelection(index);

                        break;
                    }

                    ++index;
                }
            } else {
                ((ItemRecognizeBinding)
                        holder.binding).typeSpinner.setSelection(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ItemRecognizeBinding)
                holder.binding).container.setOnClickListener(new SelectTypeClickListener(RecognizeAdapter.this, ri, holder));
        ((ItemRecognizeBinding)
                holder.binding).saveButton.setOnClickListener(new ConfirmClickListener(RecognizeAdapter.this, holder, ri));
    }

    /**
     * A maxSimCount of 0 or less yields only the not-set and alarm entries.
     */
    public RecognizeAdapter(Context context, List<RingtoneItem> items, int maxSimCount) {
        super(context, R.layout.activity_index_fragment_start_item_recognize, items);

        this.recognizeMaps = new ArrayList<>();

        // Entry 0 is not set, with both numbers 0, matching items whose duration is 0.
        Map<String, Object> map = new HashMap<>();
        map.put("dataDesc", this.context.getString(R.string.index_start_recognize_not_set));
        map.put("dataType", 0);
        map.put("dataSimId", 0);
        this.recognizeMaps.add(map);

        // Each SIM from 1 to maxSimCount adds three entries with dataType 1, 2 and 4 in that
        // order, so the list holds 3 × maxSimCount + 2 entries, e.g. 8 for maxSimCount 2.
        for (int i = 1; i <= maxSimCount; ++i) {
            map = new HashMap<>();
            map.put("dataDesc", this.context.getString(R.string.index_start_recognize_sim_ringtone, i));
            map.put("dataType", 1);
            map.put("dataSimId", i);
            this.recognizeMaps.add(map);

            map = new HashMap<>();
            map.put("dataDesc", this.context.getString(R.string.index_start_recognize_sim_notification, i));
            map.put("dataType", 2);
            map.put("dataSimId", i);
            this.recognizeMaps.add(map);

            map = new HashMap<>();
            map.put("dataDesc", this.context.getString(R.string.index_start_recognize_sim_sms, i));
            map.put("dataType", 4);
            map.put("dataSimId", i);
            this.recognizeMaps.add(map);
        }

        // Alarm comes last with dataSimId 0, so it is not tied to a SIM.
        map = new HashMap<>();
        map.put("dataDesc", this.context.getString(R.string.index_start_recognize_alarm));
        map.put("dataType", 3);
        map.put("dataSimId", 0);
        this.recognizeMaps.add(map);

        // Labels are collected in map order, keeping spinner position i equal to recognizeMaps
        // index i.
        List<String> mapKeys = new ArrayList<>();

        for (Map<String, Object> nextMap : this.recognizeMaps) {
            String mapKey = (String) nextMap.get("dataDesc");

            mapKeys.add(mapKey);
        }

        // This form of ArrayAdapter takes no text view id, so the root of the item layout must be
        // a TextView.
        this.typeAdapter = new ArrayAdapter<>(context, R.layout.activity_index_fragment_start_item_recognize_item_type, mapKeys);
    }
}
