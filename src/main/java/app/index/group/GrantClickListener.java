/*
 * Step-0 start button. Other permissions are checked only once write-settings access is granted,
 * and each check opens a request when missing. Setup continues now only if both already pass.
 */
package app.index.group;

import android.view.View;

public class GrantClickListener implements View.OnClickListener {
    public final StartFragment fragment;

    public GrantClickListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(View view) {
        if (StartFragment.checkWriteSettingsOf(this.fragment, true) && StartFragment.checkPermissionsOf(this.fragment, true)) {
            StartFragment.onPermissionsGrantedOf(this.fragment);
        }
    }
}
