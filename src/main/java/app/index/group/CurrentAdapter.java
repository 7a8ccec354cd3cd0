/*
 * Binds each RingtoneItem of the current list to a row with a label for its kind, a spinner that
 * assigns it to a RingtoneGroup, an enable switch, duration text, a play button and an update
 * icon. The adapter holds state that its row listeners read and write. playingId and selectedId
 * decide which row shows pause and selected text, groupMaps and groupAdapter back every row's
 * group spinner, and listener receives the changes. load builds groupMaps and groupAdapter, which
 * bindItem and the listeners read; the constructor runs it once and it can be called again to
 * replace the data.
 */
package app.index.group;

import android.content.Context;
import android.view.View;
import android.widget.SimpleAdapter;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.databinding.ItemCurrentBinding;
import app.model.RingtoneGroup;
import app.model.RingtoneItem;

import cn.torvorio.randomrings.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Random Rings | bindItem
 */
public class CurrentAdapter
        extends BaseRecyclerAdapter<RingtoneItem, ItemCurrentBinding> {

    /**
     * Id of the item whose playback was last started from a row, or -1 for none. bindItem shows
     * pause on that row, and CurrentPlaybackCallback resets it when the ended id matches.
     */
    public long playingId = -1;
    /**
     * Id of the row whose two text views are marked selected, -1 for none. It is set by a row
     * click and by starting playback.
     */
    public long selectedId = -1;

    /**
     * The row listeners cast this to RingtoneChangeHandler, so any listener set here must be
     * one.
     */
    public PlayListener listener = null;
    /**
     * One spinner adapter shared by every row, rebuilt from groupMaps on each load.
     */
    public SimpleAdapter groupAdapter;
    public List<RingtoneGroup> groups;
    /**
     * One map per spinner entry, with keys groupTitle, groupCount and groupId. Entry 0 is the
     * not-set choice with groupId 0, followed by one entry per group in groups order, so a spinner
     * position is an index into this list.
     */
    public List<Map<String, Object>> groupMaps;

    public interface PlayListener {}

    @Override
    public void bindItem(BindingViewHolder holder, RingtoneItem ri, int position) {

        // duration selects the label, with 0 to 4 each having their own string. For 1, 2 and 4 a
        // nonzero type is formatted into a per-SIM string, e.g. duration 2 with type 1 uses the
        // sim_notification string with 1. Values outside 0 to 4 leave typeText as the recycled row
        // had it.
        switch (ri.duration) {
            case 0: {
                ((ItemCurrentBinding)
                        holder.binding).typeText.setText(R.string.index_start_current_type_unknown);
            }
            break;
            case 1: {
                if (ri.type == 0) {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(R.string.index_start_current_type_ring);
                } else {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(context.getString(R.string.index_start_current_sim_ringtone, ri.type));
                }
            }
            break;
            case 2: {
                if (ri.type == 0) {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(R.string.index_start_current_type_notification);
                } else {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(context.getString(R.string.index_start_current_sim_notification, ri.type));
                }
            }
            break;
            case 3: {
                ((ItemCurrentBinding)
                        holder.binding).typeText.setText(R.string.index_start_current_type_alarm);
            }
            break;
            case 4: {
                if (ri.type == 0) {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(R.string.index_start_current_type_sms);
                } else {
                    ((ItemCurrentBinding)
                            holder.binding).typeText.setText(context.getString(R.string.index_start_current_sim_sms, ri.type));
                }
            }
            break;

            default:
                break;
        }

        ((ItemCurrentBinding)
                holder.binding).groupSpinner.setAdapter(groupAdapter);

        try {
            // size holds the assigned group id. A positive id is searched in groupMaps to get its
            // spinner position, and anything else selects entry 0. If no map has the id, the
            // spinner keeps its current selection.
            if (ri.size > 0) {
                int index = 0;

                for (Map<String, Object> data : groupMaps) {
                    // The cast works because load stores every groupId as a boxed Long.
                    if (ri.size == (long) data.get("groupId")) {
                        ((ItemCurrentBinding)
                                holder.binding).groupSpinner.setSelection(index);

                        break;
                    }

                    ++index;
                }
            } else {
                ((ItemCurrentBinding)
                        holder.binding).groupSpinner.setSelection(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ItemCurrentBinding)
                holder.binding).enableSwitch.setChecked(ri.selected);

        // The update icon shows only for an enabled item whose group exists and has a positive
        // type. ItemCheckedListener and GroupSelectedListener apply the same rule when the switch
        // or spinner changes.
        if (ri.selected) {
            RingtoneGroup group = findGroup(items.get(position).size);

            if (group == null || group.type <= 0) {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.GONE);
            } else {
                ((ItemCurrentBinding)
                        holder.binding).updateImage.setVisibility(View.VISIBLE);
            }
        } else {
            ((ItemCurrentBinding)
                    holder.binding).updateImage.setVisibility(View.GONE);
        }

        // Rows are recycled, so fresh listeners are made on each bind, each capturing this row's
        // holder and item.
        ItemCheckedListener checkedListener = new ItemCheckedListener(CurrentAdapter.this, holder, ri);
        ((ItemCurrentBinding)
                holder.binding).enableSwitch.setOnCheckedChangeListener(checkedListener);

        GroupSelectedListener selectedListener = new GroupSelectedListener(CurrentAdapter.this, holder, ri);
        ((ItemCurrentBinding)
                holder.binding).groupSpinner.setOnItemSelectedListener(selectedListener);

        ((ItemCurrentBinding)
                holder.binding).filenameText.setText(ri.getPath());
        ((ItemCurrentBinding)
                holder.binding).filepathText.setText(ri.name);

        // Stays empty when time is not positive, so such rows show no duration.
        String duration = "";

        // time is in milliseconds and is shown as minutes:seconds. Example: 125500 gives minutes
        // 2, padded to "02", and remainder 5500, padded to "05500" whose first two digits "05" are
        // the seconds, so the text is "02:05".
        if (ri.time > 0) {
            String partMin = String.valueOf(ri.time / 1000 / 60);
            String partMs = String.valueOf(ri.time % (1000 * 60));
            String time = "";
            // Number of leading digits kept from the padded remainder, which are the seconds.
            byte lengthMin = 2;
            String lengthMs = "";

            if (partMin.length() < 2) {
                time += "0";
            }

            // Only one zero is ever added, so 10 or more minutes print as they are, e.g. "12:30".
            time += (ri.time / 1000 / 60 + "");

            // pad the millisecond part to five digits so its first two are the seconds
            if (partMs.length() == 4) lengthMs = "0";
            else if (partMs.length() == 3) lengthMs = "00";
            else if (partMs.length() == 2) lengthMs = "000";
            else if (partMs.length() == 1) lengthMs = "0000";

            partMs = (lengthMs + (ri.time % (1000 * 60)));
            partMs = partMs.trim();
            time += (":" + partMs.substring(0, lengthMin));

            duration += time;
        }

        ((ItemCurrentBinding)
                holder.binding).durationText.setText(duration);

        ((ItemCurrentBinding)
                holder.binding).itemContainer.setOnClickListener(new SelectClickListener(CurrentAdapter.this, ri));

        if (CurrentAdapter.this.playingId == ri.id) {
            ((ItemCurrentBinding)
                    holder.binding).playButton.setImageResource(R.mipmap.navigate_pause);
        } else {
            ((ItemCurrentBinding)
                    holder.binding).playButton.setImageResource(R.mipmap.navigate_start);
        }

        if (CurrentAdapter.this.selectedId == ri.id) {
            ((ItemCurrentBinding)
                    holder.binding).filenameText.setSelected(true);
            ((ItemCurrentBinding)
                    holder.binding).filepathText.setSelected(true);
        } else {
            ((ItemCurrentBinding)
                    holder.binding).filenameText.setSelected(false);
            ((ItemCurrentBinding)
                    holder.binding).filepathText.setSelected(false);
        }

        // The stop listener keeps the holder so it can report the row's position when clicked.
        PlayClickListener playListener = new PlayClickListener(CurrentAdapter.this, ri);
        ((ItemCurrentBinding)
                holder.binding).playButton.setOnClickListener(playListener);
        StopClickListener stopListener = new StopClickListener(CurrentAdapter.this, ri, holder);
        ((ItemCurrentBinding)
                holder.binding).updateImage.setOnClickListener(stopListener);
    }

    /**
     * Linear search of groups by id that returns the first match or null. It throws
     * NullPointerException if groups is null.
     */
    public final RingtoneGroup findGroup(long id) {
        for (RingtoneGroup group : groups) {
            if (group.id != id) {
                continue;
            }

            return (group);
        }

        return (null);
    }

    /**
     * Resets playback and selection, swaps in new items and groups, and rebuilds the spinner data.
     * A null items list becomes an empty one, but groups must not be null because it is iterated.
     */
    public final void load(Context context, List<RingtoneItem> items, List<RingtoneGroup> groups, boolean refresh) {
        this.playingId = -1;
        this.selectedId = -1;
        this.groups = groups;
        this.items = items == null ? new ArrayList<>() : items;
        this.notifyDataSetChanged();

        this.groupMaps = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("groupTitle", this.context.getString(R.string.index_start_current_not_set));
        map.put("groupCount", "");
        map.put("groupId", (long) 0);
        this.groupMaps.add(map);

        for (RingtoneGroup group : this.groups) {
            map = new HashMap<>();
            map.put("groupTitle", group.title);
            // The count text is group.type formatted into the total string.
            map.put("groupCount", this.context.getString(R.string.index_start_current_total, group.type));
            map.put("groupId", group.id);
            this.groupMaps.add(map);
        }

        List<String> mapKeys = new ArrayList<>();

        for (Map<String, Object> nextMap : this.groupMaps) {
            String mapKey = (String) nextMap.get("dataDesc");

            mapKeys.add(mapKey);
        }

        // SimpleAdapter maps each entry's groupTitle and groupCount to the two text views of the
        // spinner item layout. It wraps groupMaps, so getItem(position) returns the map itself,
        // which GroupSelectedListener reads groupId from.
        this.groupAdapter = new SimpleAdapter(context, this.groupMaps, R.layout.activity_index_fragment_start_item_current_item,
                new String[]{"groupTitle", "groupCount"}, new int[]{R.id.item_group_title, R.id.item_group_count});

        // The earlier notify is made regardless; refresh only adds this second one, and the
        // constructor passes false.
        if (refresh) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * The base class receives items as given, and load then replaces a null list with an empty
     * one.
     */
    public CurrentAdapter(Context context, List<RingtoneItem> items, List<RingtoneGroup> groups) {
        super(context, R.layout.activity_index_fragment_start_item_current, items);

        load(context, items, groups, false);
    }
}
