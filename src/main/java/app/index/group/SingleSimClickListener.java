/*
 * Handles stepBYesButton: moves to step 2 with the default API flag cleared, then refreshes. The
 * step-C panel appears with its notice dialog or a background load.
 */
package app.index.group;

import android.view.View;

import app.data.AppPreferences.PrefsHolder;

public class SingleSimClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public SingleSimClickListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsHolder.instance.setStartStep(2);
        PrefsHolder.instance.setUseDefaultApi(false);
        StartFragment.refresh(this.fragment);
    }
}
