/*
 * Abstract binding for a group row. Its constructor takes the count and title views but forwards
 * only the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class ItemGroupBinding extends ViewDataBinding {
  public ItemGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView groupCount, TextView groupTitle) {
    super(_bindingComponent, _root, _localFieldCount);

  }
}
