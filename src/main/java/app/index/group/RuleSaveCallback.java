/*
 * Reacts to a rule choice in the recognize list. It saves the chosen value id to the preference
 * for the selected type and SIM, confirms with a message on the start fragment, then restarts the
 * start fragment's background load. Clearing a rule does nothing.
 */
package app.index.group;

import app.data.AppPreferences;
import app.model.RingtoneItem;
import cn.torvorio.randomrings.R;

/**
 * type picks which preference is written (1 ringtone, 2 notification, 3 alarm, 4 SMS), and
 * simIndex the SIM it is written for.
 */
public class RuleSaveCallback implements RecognizeAdapter.SelectListener {
    /**
     * Gives access to the start fragment through the task's fragment field, for messages and the
     * reload.
     */
    public final RingtoneLoadTask task;

    public RuleSaveCallback(RingtoneLoadTask task) {
        this.task = task;
    }

    public void onRuleCleared(RingtoneItem item, int position) {
    }

    public void onRuleSelected(RingtoneItem item, int position, int valueId, int simIndex, int type) {
        // Type 0 means no type was chosen: only a prompt is shown, nothing is saved and no reload
        // starts.
        if (type == 0) {
            this.task.fragment.showMessage(this.task.fragment.getString(R.string.index_start_c_please_select_type));
            return;
        } else if (type != 1) {
            if (type != 2) {
                // The alarm value is saved without the SIM index, and its message takes no SIM
                // argument.
                if (type == 3) {
                    AppPreferences.PrefsHolder.instance.setAlarmRingValueId(valueId);
                    this.task.fragment.showMessage(this.task.fragment.getString(R.string.index_start_c_rule_alarm_saved));
                } else if (type == 4) {
                    // For example, simIndex 1 with type 4 calls setSimSmsValueId(1, valueId) and
                    // shows the SMS-saved text formatted with 1.
                    AppPreferences.PrefsHolder.instance.setSimSmsValueId(simIndex, valueId);
                    this.task.fragment.showMessage(this.task.fragment.getString(R.string.index_start_c_rule_sim_sms_saved, simIndex));
                }
            } else {
                AppPreferences.PrefsHolder.instance.setSimNotificationValueId(simIndex, valueId);
                this.task.fragment.showMessage(this.task.fragment.getString(R.string.index_start_c_rule_sim_notification_saved, simIndex));
            }
        } else {
            AppPreferences.PrefsHolder.instance.setSimRingtoneValueId(simIndex, valueId);
            this.task.fragment.showMessage(this.task.fragment.getString(R.string.index_start_c_rule_sim_ringtone_saved, simIndex));
        }
        // Runs for every type except 0, including values outside 1 to 4 that saved nothing.
        StartFragment.startBackgroundLoadOf(this.task.fragment);
    }
}
