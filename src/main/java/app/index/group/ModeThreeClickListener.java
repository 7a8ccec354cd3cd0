/*
 * Step-2 done button: moves the stored step to 3 and refreshes, which shows the step-D panel and
 * starts a ringtone scan.
 */
package app.index.group;

import android.view.View;

import app.data.AppPreferences.PrefsHolder;

public class ModeThreeClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public ModeThreeClickListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(View view) {
        PrefsHolder.instance.setStartStep(3);
        StartFragment.refresh(this.fragment);
    }
}
