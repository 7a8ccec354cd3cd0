package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base binding for a file row: the file part (name, path, duration, play button, check box) and the
 * folder part (icon and name) that the adapter shows one at a time.
 */
public abstract class FileItemBaseBinding
    extends ViewDataBinding {
    public final LinearLayout fileLayout;
    public final TextView     durationTv;
    public final TextView     nameTv;
    public final TextView     pathTv;
    public final LinearLayout folderLayout;
    public final ImageView    folderIconIv;
    public final TextView     folderNameTv;
    public final ImageButton  playBtn;
    public final CheckBox     checkBox;

    public FileItemBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout fileItemContainer, TextView fileItemDurationTv, TextView fileItemFilenameTv, TextView fileItemFilepathTv, LinearLayout fileItemOtherContainer, ImageView fileItemOtherIcon, TextView fileItemOtherTitle, ImageButton fileItemPlayBtn, CheckBox fileItemSelectCb) {
        super(bindingComponent, root, localFieldCount);
        this.fileLayout = fileItemContainer;
        this.durationTv = fileItemDurationTv;
        this.nameTv = fileItemFilenameTv;
        this.pathTv = fileItemFilepathTv;
        this.folderLayout = fileItemOtherContainer;
        this.folderIconIv = fileItemOtherIcon;
        this.folderNameTv = fileItemOtherTitle;
        this.playBtn = fileItemPlayBtn;
        this.checkBox = fileItemSelectCb;
    }
}
