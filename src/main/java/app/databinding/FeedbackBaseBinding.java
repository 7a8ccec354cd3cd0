/*
 * Abstract base for the feedback layout binding; its constructor passes only the component, root
 * and field count to ViewDataBinding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

public abstract class FeedbackBaseBinding extends ViewDataBinding {
    public FeedbackBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText feedbackContentEt) {
        super(bindingComponent, root, localFieldCount);
    }
}
