/*
 * Abstract binding for a toolbar-and-FAB layout. Only the FloatingActionButton is kept as a field;
 * the Toolbar argument is passed in but not stored.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ToolbarFabBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  public ToolbarFabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
  }
}
