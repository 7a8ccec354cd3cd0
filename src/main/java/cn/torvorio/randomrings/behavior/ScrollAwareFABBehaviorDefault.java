/*
 * Hides a floating action button while nested content scrolls down and shows it again on upward
 * scroll, as a CoordinatorLayout behavior attached to the button.
 */
package cn.torvorio.randomrings.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

public class ScrollAwareFABBehaviorDefault extends FloatingActionButton.Behavior {
    /**
     * CoordinatorLayout needs this two-argument constructor to create the behavior from a layout
     * attribute; both arguments are unused.
     */
    public ScrollAwareFABBehaviorDefault(Context context, AttributeSet attrs) {
        super();
    }

    @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                                 FloatingActionButton child, View directTargetChild,
                                                 View target, int nestedScrollAxes) {
        // Only a purely vertical scroll is claimed; a scroll that reports both axes compares
        // unequal, so onNestedScroll is never called for it.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout,
                                          FloatingActionButton child,
                                          View target, int dxConsumed, int dyConsumed,
                                          int dxUnconsumed, int dyUnconsumed) {
        // A dyConsumed of 0 leaves the button as it is, and the visibility checks keep hide and
        // show from being repeated.
        if (dyConsumed > 0 && child.getVisibility() == View.VISIBLE) {
            // User scrolled down & the FAB is currently visible -> hide the FAB
            child.hide();
        } else if (dyConsumed < 0 && child.getVisibility() != View.VISIBLE) {
            // User scrolled up & the FAB is currently not visible -> show the FAB
            child.show();
        }
    }
}
