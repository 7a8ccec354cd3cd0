/*
 * Handles stepBNoButton: stores a SIM count of one and jumps straight to step 3 with the default
 * API flag set. The refresh then shows step D and starts a scan.
 */
package app.index.group;

import android.view.View;

import app.data.AppPreferences.PrefsHolder;

public class DualSimClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public DualSimClickListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsHolder.instance.setSimCount(1);
        PrefsHolder.instance.setStartStep(3);
        PrefsHolder.instance.setUseDefaultApi(true);
        StartFragment.refresh(this.fragment);
    }
}
