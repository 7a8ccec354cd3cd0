/*
 * Listens for the local "changed" broadcast that StartFragment registers for. When the stored
 * start step is 3, it rebuilds the fragment's views, which starts a new ringtone scan.
 */
package app.index.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.data.AppPreferences.PrefsHolder;

public class ChangeReceiver extends BroadcastReceiver {
    public final StartFragment fragment;

    public ChangeReceiver(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored, and errors from the step lookup or refresh are only
        // printed.
        if (intent != null && intent.getAction() != null) {
            try {
                if (intent.getAction().equals("changed") && PrefsHolder.instance.getStartStep() == 3) {
                    StartFragment.refresh(this.fragment);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
