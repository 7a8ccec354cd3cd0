/*
 * Step-2 changed button: it refreshes the views and then shows the reloaded toast. With the step
 * still 2 and the notice dialog already shown, the refresh starts another background load.
 */
package app.index.group;

import android.view.View;

import cn.torvorio.randomrings.R;

public class ReloadClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public ReloadClickListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(View view) {
        StartFragment.refresh(this.fragment);
        StartFragment startFragment = this.fragment;
        startFragment.showMessage(startFragment.getString(R.string.index_start_c_hint_reloaded));
    }
}
