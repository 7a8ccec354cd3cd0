/*
 * Abstract data-binding base for a row layout. It holds the row's container, text views, enable
 * switch, group spinner, play button and update image as final @NonNull fields.
 * ItemCurrentBindingImpl finds these views in the inflated layout and passes them to the
 * constructor, which forwards the binding component, root and field count to ViewDataBinding and
 * then stores each view.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

public abstract class ItemCurrentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final Switch enableSwitch;

  @NonNull
  public final TextView filenameText;

  @NonNull
  public final TextView filepathText;

  @NonNull
  public final Spinner groupSpinner;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ImageView updateImage;

  /**
   * Views are stored exactly as passed. Callers must supply them in this parameter order, which
   * differs from their slot order in ItemCurrentBindingImpl; for example, durationText is second
   * here but comes from slot 7.
   */
  public ItemCurrentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemContainer, TextView durationText, Switch enableSwitch,
      TextView filenameText, TextView filepathText, Spinner groupSpinner, ImageButton playButton,
      TextView typeText, ImageView updateImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.durationText = durationText;
    this.enableSwitch = enableSwitch;
    this.filenameText = filenameText;
    this.filepathText = filepathText;
    this.groupSpinner = groupSpinner;
    this.playButton = playButton;
    this.typeText = typeText;
    this.updateImage = updateImage;
  }
}
