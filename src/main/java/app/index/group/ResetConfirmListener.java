/*
 * Confirm button of the reset dialog. It returns setup to step 0 and clears every stored per-SIM
 * ringtone, notification and SMS setting, plus the alarm setting. It then refreshes, so the first
 * panel shows, and confirms with a toast.
 */
package app.index.group;

import android.content.DialogInterface;

import app.data.AppPreferences.PrefsHolder;
import cn.torvorio.randomrings.R;

public class ResetConfirmListener implements DialogInterface.OnClickListener {
    public final StartFragment fragment;

    public ResetConfirmListener(StartFragment startFragment) {
        this.fragment = startFragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // Step 0 makes the coming refreshViews show the permission panel again.
        PrefsHolder.instance.setStartStep(0);
        // Read before the count is zeroed below. The loop clears indices 0 (where one SIM and the
        // default API keep their slots) to simCount, so this must come first.
        int simCount = PrefsHolder.instance.getSimCount();
        // The bound is inclusive: with simCount 2, indices 0, 1 and 2 are cleared; with simCount
        // 0, only index 0 is cleared.
        for (int simIndex = 0; simIndex <= simCount; simIndex++) {
            PrefsHolder.instance.setSimRingtoneValueId(simIndex, 0);
            PrefsHolder.instance.setSimRingtoneGroupId(simIndex, 0L);
            PrefsHolder.instance.setSimRingtoneRingId(simIndex, 0L);
            PrefsHolder.instance.setSimRingtoneEnable(simIndex, false);
            PrefsHolder.instance.setSimNotificationValueId(simIndex, 0);
            PrefsHolder.instance.setSimNotificationGroupId(simIndex, 0L);
            PrefsHolder.instance.setSimNotificationRingId(simIndex, 0L);
            PrefsHolder.instance.setSimNotificationEnable(simIndex, false);
            PrefsHolder.instance.setSimSmsValueId(simIndex, 0);
            PrefsHolder.instance.setSimSmsGroupId(simIndex, 0L);
            PrefsHolder.instance.setSimSmsRingId(simIndex, 0L);
            PrefsHolder.instance.setSimSmsEnable(simIndex, false);
        }
        // The count stays zero until onPermissionsGranted stores a fresh one after permissions
        // pass again.
        PrefsHolder.instance.setSimCount(0);
        PrefsHolder.instance.setAlarmRingValueId(0);
        PrefsHolder.instance.setAlarmGroupId(0L);
        PrefsHolder.instance.setAlarmRingId(0L);
        PrefsHolder.instance.setAlarmEnable(false);
        // The default API flag returns to true, the value DualSimClickListener also sets.
        PrefsHolder.instance.setUseDefaultApi(true);
        StartFragment.refresh(this.fragment);
        StartFragment startFragment = this.fragment;
        startFragment.showMessage(startFragment.getString(R.string.index_start_reset_done));
    }
}
