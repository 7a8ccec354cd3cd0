/*
 * Abstract binding for a recognize row. It holds the row's container, path and title texts, play
 * and save buttons and type spinner as final fields, each set once by the constructor.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class ItemRecognizeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView pathText;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Spinner typeSpinner;

  /**
   * Stores each view as passed. ItemRecognizeBindingImpl must supply them in this order, which
   * puts pathText from slot 4 ahead of playButton from slot 2.
   */
  public ItemRecognizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView pathText, ImageButton playButton, Button saveButton,
      TextView titleText, Spinner typeSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.pathText = pathText;
    this.playButton = playButton;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.typeSpinner = typeSpinner;
  }
}
