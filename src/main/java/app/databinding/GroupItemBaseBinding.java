/*
 * Abstract base for the group item layout binding: it keeps a container, four text views and a
 * play ImageButton that a subclass maps from the inflated layout and passes in.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class GroupItemBaseBinding
    extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView     durationTv;
    public final TextView     detailTv;
    public final TextView     filenameTv;
    public final TextView     filepathTv;
    public final ImageButton  playBtn;

    /**
     * Parameters run detail, duration, file name, file path, which differs from the field
     * declaration order, so callers must follow this signature.
     */
    public GroupItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout groupItemContainer, TextView groupItemDetailTv, TextView groupItemDurationTv, TextView groupItemFilenameTv, TextView groupItemFilepathTv, ImageButton groupItemPlayBtn) {
        super(bindingComponent, root, localFieldCount);
        this.container = groupItemContainer;
        this.detailTv = groupItemDetailTv;
        this.durationTv = groupItemDurationTv;
        this.filenameTv = groupItemFilenameTv;
        this.filepathTv = groupItemFilepathTv;
        this.playBtn = groupItemPlayBtn;
    }
}
