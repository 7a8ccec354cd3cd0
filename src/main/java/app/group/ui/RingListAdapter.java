/*
 * Binds each AudioFileInfo row with its name, path, formatted duration, an artist and title line,
 * and play and select handlers. Two ids carry state across rebinds: playingId picks the pause icon
 * and selectedId the selected look, with -1 meaning none. PlayButtonListener, PlaybackStopCallback
 * and SelectClickListener change them and call notifyDataSetChanged, so every row is rebound.
 */
package app.group.ui;

import android.content.Context;
import android.text.TextUtils;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.databinding.GroupItemBaseBinding;
import app.model.AudioFileInfo;
import cn.torvorio.randomrings.R;

import java.util.List;

/**
 * 铃声列表适配器
 */
public class RingListAdapter extends BaseRecyclerAdapter {

    /**
     * -1 means no ring is playing; PlayButtonListener sets it and PlaybackStopCallback clears it.
     */
    public long playingId = -1L;
    /**
     * -1 means no row is selected; it is set on a row click or a successful play.
     */
    public long selectedId = -1L;
    /**
     * Null until RefreshListTask assigns one; SelectClickListener checks for null before calling
     * it.
     */
    public ItemClickListener selectCallback = null;

    public RingListAdapter(final Context context, final List<AudioFileInfo> mItems) {
        super(context, R.layout.activity_group_item, mItems);
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is only
     * reused at the same position.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    /**
     * For the duration, a remainder under 1000 ms shows 00 seconds, so 60500 shows 01:00. Minutes
     * of 100 or more keep all their digits, so 6000000 shows 100:00.
     */
    @Override
    public void bindItem(final BindingViewHolder viewHolder, final Object itemData, final int itemIndex) {
        // duration is read as milliseconds. For example, 125000 gives minutes 2, padded to 02, and a
        // remainder of 5000, padded to 05000, whose first two digits are 05, so the row shows
        // 02:05. A duration of zero or less shows an empty string.
        final AudioFileInfo ringInfo = (AudioFileInfo) itemData;
        ((GroupItemBaseBinding) viewHolder.binding).filepathTv.setText(ringInfo.getName());
        ((GroupItemBaseBinding) viewHolder.binding).detailTv.setText(ringInfo.path);
        // 时长以 分:秒 显示，秒数取毫秒余数补零后的前两位
        ((GroupItemBaseBinding) viewHolder.binding).durationTv.setText(ringInfo.duration > 0L ? (("" + ringInfo.duration / 60000L).length() < 2 ? "0" : "") + (ringInfo.duration / 60000L + "") + ":" + (("" + ringInfo.duration % 60000L).length() == 4 ? ("0" + ringInfo.duration % 60000L + "") : (("" + ringInfo.duration % 60000L).length() == 3 ? ("00" + ringInfo.duration % 60000L + "") : (("" + ringInfo.duration % 60000L).length() == 2 ? ("000" + ringInfo.duration % 60000L + "") : (("" + ringInfo.duration % 60000L).length() == 1 ? ("0000" + ringInfo.duration % 60000L + "") : (ringInfo.duration % 60000L + ""))))).trim().substring(0, 2) : "");

        String artist = ringInfo.getArtist();
        String title = ringInfo.getTitle();
        StringBuilder nameBuilder = new StringBuilder();
        // Joined as "artist - title". The separator appears only when both are non-empty, and with
        // neither the line is empty.
        if (!TextUtils.isEmpty(artist)) {
            nameBuilder.append(artist);
        }
        if (!TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(artist)) {
                nameBuilder.append(" - ");
            }
            nameBuilder.append(title);
        }
        ((GroupItemBaseBinding) viewHolder.binding).filenameTv.setText(nameBuilder.toString());
        ((GroupItemBaseBinding) viewHolder.binding).container.setOnClickListener(new SelectClickListener(this, ringInfo, itemIndex));

        if (this.playingId == ringInfo.id) {
            ((GroupItemBaseBinding) viewHolder.binding).playBtn.setImageResource(R.mipmap.navigate_pause);
        } else {
            ((GroupItemBaseBinding) viewHolder.binding).playBtn.setImageResource(R.mipmap.navigate_start);
        }
        // Both states are set explicitly, because a rebound holder may carry the flag from an
        // earlier bind.
        if (this.selectedId == ringInfo.id) {
            ((GroupItemBaseBinding) viewHolder.binding).filepathTv.setSelected(true);
            ((GroupItemBaseBinding) viewHolder.binding).detailTv.setSelected(true);
        } else {
            ((GroupItemBaseBinding) viewHolder.binding).filepathTv.setSelected(false);
            ((GroupItemBaseBinding) viewHolder.binding).detailTv.setSelected(false);
        }
        ((GroupItemBaseBinding) viewHolder.binding).playBtn.setOnClickListener(new PlayButtonListener(this, ringInfo));
    }

    /**
     * 铃声项点击监听接口
     */
    public interface ItemClickListener {
    }
}
