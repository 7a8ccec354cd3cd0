/*
 * Abstract binding for a four-step layout. Steps A to D are LinearLayout sections, each with its
 * own controls: A has a start button; B has an ask text and yes and no buttons; C has a
 * RecyclerView with changed and done buttons; D has a RecyclerView. The constructor stores every
 * view once as a final field.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class StepsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout stepA;

  @NonNull
  public final Button stepAStartButton;

  @NonNull
  public final LinearLayout stepB;

  @NonNull
  public final TextView stepBAskText;

  @NonNull
  public final Button stepBNoButton;

  @NonNull
  public final Button stepBYesButton;

  @NonNull
  public final LinearLayout stepC;

  @NonNull
  public final Button stepCChangedButton;

  @NonNull
  public final Button stepCDoneButton;

  @NonNull
  public final RecyclerView stepCRecyclerView;

  @NonNull
  public final LinearLayout stepD;

  @NonNull
  public final RecyclerView stepDCurrentRecyclerView;

  /**
   * Callers pass views in this order, which puts step C's two buttons ahead of its RecyclerView.
   * StepsLayoutBindingImpl follows the same order.
   */
  public StepsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout stepA, Button stepAStartButton, LinearLayout stepB, TextView stepBAskText,
      Button stepBNoButton, Button stepBYesButton, LinearLayout stepC, Button stepCChangedButton,
      Button stepCDoneButton, RecyclerView stepCRecyclerView, LinearLayout stepD,
      RecyclerView stepDCurrentRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepA = stepA;
    this.stepAStartButton = stepAStartButton;
    this.stepB = stepB;
    this.stepBAskText = stepBAskText;
    this.stepBNoButton = stepBNoButton;
    this.stepBYesButton = stepBYesButton;
    this.stepC = stepC;
    this.stepCChangedButton = stepCChangedButton;
    this.stepCDoneButton = stepCDoneButton;
    this.stepCRecyclerView = stepCRecyclerView;
    this.stepD = stepD;
    this.stepDCurrentRecyclerView = stepDCurrentRecyclerView;
  }
}
