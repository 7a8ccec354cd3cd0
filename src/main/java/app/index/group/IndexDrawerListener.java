/*
 * Implements every DrawerLayout callback as a no-op, so attaching it to a drawer changes nothing.
 * The constructor ignores the activity it is given.
 */
package app.index.group;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import cn.torvorio.randomrings.activity.index.IndexActivity;

/**
 * Random Rings | onDrawerSlide [implements->{@link DrawerLayout.DrawerListener}.onDrawerSlide()]
 */
public class IndexDrawerListener
        implements DrawerLayout.DrawerListener {

    public IndexDrawerListener(IndexActivity activity) {}

    /**
     * DrawerLayout calls this repeatedly while the drawer moves, with slideOffset going from 0
     * when closed to 1 when open.
     */
    @Override
    public void onDrawerSlide(View view, float slideOffset) {}

    @Override
    public void onDrawerOpened(View drawerView) {}

    @Override
    public void onDrawerClosed(View drawerView) {}

    @Override
    public void onDrawerStateChanged(int newState) {}
}
