/*
 * Abstract base for a file layout binding: on top of ViewDataBinding it keeps a path text view, a
 * RecyclerView, a progress bar and four buttons passed in by a subclass.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class FileBaseBinding
    extends ViewDataBinding {
    public final Button    doneBtn;
    public final ProgressBar loadingPb;
    public final Button    memoryBtn;
    public final RecyclerView fileRv;
    public final TextView  pathTv;
    public final Button    sdBtn;
    public final Button    selectBtn;

    /**
     * filePath is stored as pathTv; the parameters run in a different order from the fields, so
     * callers must follow this signature's order.
     */
    public FileBaseBinding(Object bindingComponent, View root, int localFieldCount, Button fileDoneBtn, ProgressBar fileLoadingPb, Button fileMemoryBtn, LinearLayout fileOperationFrame, TextView filePath, RecyclerView fileRv, Button fileSdBtn, Button selectBtn) {
        super(bindingComponent, root, localFieldCount);
        this.doneBtn = fileDoneBtn;
        this.loadingPb = fileLoadingPb;
        this.memoryBtn = fileMemoryBtn;
        this.pathTv = filePath;
        this.fileRv = fileRv;
        this.sdBtn = fileSdBtn;
        this.selectBtn = selectBtn;
    }
}
