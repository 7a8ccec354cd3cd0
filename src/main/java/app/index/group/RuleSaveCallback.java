package app.index.group;

import app.data.AppPreferences;
import app.model.RingtoneItem;
import cn.torvorio.randomrings.R;

/**
 * i4 picks which preference is written, i3 is passed as the SIM argument, and i2 as the value id.
 */
public class RuleSaveCallback implements RecognizeAdapter.SelectListener {
    public final RingtoneLoadTask fragment;

    public RuleSaveCallback(RingtoneLoadTask task) {
        this.fragment = task;
    }

    /**
     * Clearing a rule saves and reloads nothing.
     */
    public void onRuleCleared(RingtoneItem ringtoneItem, int i) {
    }

    public void onRuleSelected(RingtoneItem ringtoneItem, int i, int i2, int i3, int i4) {
        // 0 means no type is selected yet: a prompt is shown and no reload happens.
        if (i4 == 0) {
            StartFragment startFragment = this.fragment.fragment;
            startFragment.showMessage(startFragment.getString(R.string.index_start_c_please_select_type));
            return;
        } else if (i4 != 1) {
            if (i4 != 2) {
                if (i4 == 3) {
                    AppPreferences.PrefsHolder.instance.setAlarmRingValueId(i2);
                    StartFragment startFragment3 = this.fragment.fragment;
                    startFragment3.showMessage(startFragment3.getString(R.string.index_start_c_rule_alarm_saved));
                } else if (i4 == 4) {
                    AppPreferences.PrefsHolder.instance.setSimSmsValueId(i3, i2);
                    StartFragment startFragment4 = this.fragment.fragment;
                    startFragment4.showMessage(startFragment4.getString(R.string.index_start_c_rule_sim_sms_saved, Integer.valueOf(i3)));
                }
            } else {
                AppPreferences.PrefsHolder.instance.setSimNotificationValueId(i3, i2);
                StartFragment startFragment5 = this.fragment.fragment;
                startFragment5.showMessage(startFragment5.getString(R.string.index_start_c_rule_sim_notification_saved, Integer.valueOf(i3)));
            }
        } else {
            AppPreferences.PrefsHolder.instance.setSimRingtoneValueId(i3, i2);
            StartFragment startFragment6 = this.fragment.fragment;
            startFragment6.showMessage(startFragment6.getString(R.string.index_start_c_rule_sim_ringtone_saved, Integer.valueOf(i3)));
        }
        // Runs for every i4 except 0, including values outside 1 to 4 that saved nothing.
        StartFragment.startBackgroundLoadOf(this.fragment.fragment);
    }
}
