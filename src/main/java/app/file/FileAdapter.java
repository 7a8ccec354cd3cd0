/*
 * Binds FileItem rows to one layout. Up (2), root (3) and folder (1) entries show the folder part;
 * files (0) show the file part with name, path, duration, checkbox and play button. On file rows,
 * playingId picks the pause icon, selectedId highlights name and path, and selectedIds sets the
 * checkboxes. The listeners created in bindItem change that state and call notifyDataSetChanged,
 * so every row is rebound from it.
 */
package app.file;

import android.content.Context;
import android.view.View;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.BindingViewHolder;
import app.databinding.FileItemBaseBinding;
import app.model.FileItem;

import cn.torvorio.randomrings.R;

import common.util.text.format.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FileAdapter extends BaseRecyclerAdapter<FileItem, FileItemBaseBinding> {

    /**
     * -1 means nothing is playing. PlayToggleClickListener sets it, and PlaybackCompletionCallback
     * clears it when that item ends.
     */
    public long playingId = -1L;
    /**
     * This is a List, so the same id can be added more than once; ItemCheckListener removes every
     * copy.
     */
    public List<Long> selectedIds = new ArrayList();
    public long selectedId = -1L;
    /**
     * Set by FileListUpdater. The item listeners cast it to FileAdapterListener and act only when
     * it is non-null.
     */
    public FileAdapter.OnFileActionListener listener = null;

    public interface OnFileActionListener {
    }

    public FileAdapter(Context context, List<FileItem> items) {
        super(context, R.layout.activity_file_item, items);
    }

    /**
     * Walks items in display order and tests membership, so each item appears at most once and in
     * list order, even with its id in selectedIds twice. Ids not in the current list are ignored.
     */
    public List<FileItem> getSelectedItems() {
        List<FileItem> selectedItems = new ArrayList();

        for (FileItem item : this.items) {
            if (this.selectedIds.contains(item.id)) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * Ids restart at 0 for every listing, so playing, highlight and check state are reset; kept
     * state would mark unrelated rows of the new list.
     */
    public void setItems(List<FileItem> items) {
        this.playingId = -1L;
        this.selectedId = -1L;
        this.selectedIds.clear();

        // null empties the currently held list in place instead of replacing it.
        if (items == null) {
            this.items.clear();
        } else {
            this.items = items;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so RecyclerView never reuses a holder from one
        // position at another.
        return position;
    }

    @Override
    public void bindItem(BindingViewHolder holder, FileItem item, int position) {

        switch (item.type) {
            case 2:
                ((FileItemBaseBinding) holder.binding).folderLayout.setVisibility(View.VISIBLE);
                ((FileItemBaseBinding) holder.binding).fileLayout.setVisibility(View.GONE);
                ((FileItemBaseBinding) holder.binding).folderIconIv.setImageResource(R.mipmap.icon_back_to_up);
                ((FileItemBaseBinding) holder.binding).folderNameTv.setText(R.string.file_up_dir);
                break;
            case 3:
                ((FileItemBaseBinding) holder.binding).folderLayout.setVisibility(View.VISIBLE);
                ((FileItemBaseBinding) holder.binding).fileLayout.setVisibility(View.GONE);
                ((FileItemBaseBinding) holder.binding).folderIconIv.setImageResource(R.mipmap.icon_back_to_root);
                ((FileItemBaseBinding) holder.binding).folderNameTv.setText(R.string.file_root_dir);
                break;
            case 1:
                ((FileItemBaseBinding) holder.binding).folderLayout.setVisibility(View.VISIBLE);
                ((FileItemBaseBinding) holder.binding).fileLayout.setVisibility(View.GONE);
                ((FileItemBaseBinding) holder.binding).folderIconIv.setImageResource(R.mipmap.icon_folder);
                ((FileItemBaseBinding) holder.binding).folderNameTv.setText(item.getName());
                break;
            // In this branch setChecked runs while the checkbox still carries the listener from
            // this holder's previous bind, so a state change there reaches that older
            // ItemCheckListener before the new one is attached.
            case 0:
                ((FileItemBaseBinding) holder.binding).folderLayout.setVisibility(View.GONE);
                ((FileItemBaseBinding) holder.binding).fileLayout.setVisibility(View.VISIBLE);
                ((FileItemBaseBinding) holder.binding).nameTv.setText(item.getName());
                ((FileItemBaseBinding) holder.binding).pathTv.setText(item.path);

                // minutes padded to two digits, then the first two digits of the
                // millisecond remainder padded to five digits
                String durationText = "";
                if (item.duration > 0) {
                    String minutes = "" + item.duration / 60000;
                    String millis = "" + item.duration % 60000;
                    String padding = "0";
                    // Only a one-digit minute count is padded: 2 becomes "02", while 125 stays
                    // "125".
                    String minutesText = (minutes.length() < 2 ? StringUtils.builderOf("0") : new StringBuilder())
                            .append(item.duration / 60000).append("").toString();
                    // A five-digit remainder such as 45123 needs no padding and yields "45".
                    if (millis.length() == 4) {
                        millis = new StringBuilder().append(padding).append(item.duration % 60000).append("").toString();
                    } else if (millis.length() == 3) {
                        padding = "00";
                        millis = new StringBuilder().append(padding).append(item.duration % 60000).append("").toString();
                    } else if (millis.length() == 2) {
                        padding = "000";
                        millis = new StringBuilder().append(padding).append(item.duration % 60000).append("").toString();
                    } else if (millis.length() == 1) {
                        padding = "0000";
                        millis = new StringBuilder().append(padding).append(item.duration % 60000).append("").toString();
                    }
                    // For 125000 ms, minutes give "02" and the remainder 5000 pads to "05000", so
                    // the text is "02:05". The remainder is below 60000, so its padded first two
                    // characters are the seconds.
                    durationText = StringUtils.concatBuilder(minutesText, ":")
                            .append(millis.trim().substring(0, 2)).toString();
                }
                ((FileItemBaseBinding) holder.binding).durationTv.setText(durationText);

                ((FileItemBaseBinding) holder.binding).fileLayout.setOnClickListener(
                        new ItemPlayClickListener(this, item, position, holder)
                );
                ((FileItemBaseBinding) holder.binding).checkBox.setChecked(this.selectedIds.contains(item.id));
                ((FileItemBaseBinding) holder.binding).checkBox.setOnCheckedChangeListener(
                        new ItemCheckListener(this, item, position)
                );

                ((FileItemBaseBinding) holder.binding)
                        .playBtn
                        .setImageResource(this.playingId == item.id ? R.mipmap.navigate_pause : R.mipmap.navigate_start);
                ((FileItemBaseBinding) holder.binding).nameTv.setSelected(this.selectedId == item.id);
                ((FileItemBaseBinding) holder.binding).pathTv.setSelected(this.selectedId == item.id);
                ((FileItemBaseBinding) holder.binding).playBtn
                        .setOnClickListener(new PlayToggleClickListener(this, item));
                // After the switch, the folder-part click listener is attached for every type,
                // including files whose folder part is hidden.
                break;
        }

        ((FileItemBaseBinding) holder.binding).folderLayout
                .setOnClickListener(new ItemOpenClickListener(this, item, position));
    }
}
