/*
 * Reacts to the ringtone list's callbacks, choosing by type: 1 ringtone, 2 notification, 3 alarm
 * and 4 SMS, going by the strings and preference setters each case uses. onChangeRequested shows a
 * message and then starts ChangeRingtoneIntentService for that type and SIM. onBooleanChanged and
 * onLongChanged store an enable flag or a group id in the shared AppPreferences instance. A type
 * outside 1 to 4 does nothing in any of the three methods.
 */
package app.index.group;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.services.ChangeRingtoneIntentService;

import app.data.AppPreferences;
import app.model.RingtoneItem;

public class RingtoneChangeHandler implements CurrentAdapter.PlayListener {
    public final RingtoneScanner controller;

    public RingtoneChangeHandler(RingtoneScanner controller) {
        this.controller = controller;
    }

    /**
     * A simIndex at or below 0 picks the wording without a SIM number; above 0 it is formatted in,
     * so simIndex 2 with type 1 uses the SIM ring string with argument 2.
     */
    public void onChangeRequested(final RingtoneItem item, int index, int valueId, int simIndex, int type) {
        int iType;
        String message;
        switch (type) {
            case 1:
                if (simIndex <= 0) {
                    message = controller.fragment.getString(R.string.index_start_d_change_ring);
                } else {
                    message = controller.fragment.getString(R.string.index_start_d_change_sim_ring, new Object[]{simIndex});
                }
                controller.fragment.showMessage(message);
                iType = 1;
                break;
            case 2:
                if (simIndex <= 0) {
                    message = controller.fragment.getString(R.string.index_start_d_change_notification);
                } else {
                    message = controller.fragment.getString(R.string.index_start_d_change_sim_notification, new Object[]{simIndex});
                }
                controller.fragment.showMessage(message);
                iType = 2;
                break;
            case 3:
                // The alarm message never names a SIM, but simIndex is still passed on to the
                // service below.
                controller.fragment.showMessage(controller.fragment.getString(R.string.index_start_d_change_alarm));
                iType = 3;
                break;
            case 4:
                if (simIndex <= 0) {
                    message = controller.fragment.getString(R.string.index_start_d_change_sms);
                } else {
                    message = controller.fragment.getString(R.string.index_start_d_change_sim_sms, new Object[]{simIndex});
                }
                controller.fragment.showMessage(message);
                iType = 4;
                break;
            default:
                // Returns before the service call, so an unknown type shows no message and starts
                // nothing.
                return;
        }
        // Reached only after a message was shown; iType always equals type at this point.
        ChangeRingtoneIntentService.startRingtoneChange(controller.fragment.context, iType, simIndex, false);
    }

    public void onBooleanChanged(RingtoneItem item, int index, int valueId, int simIndex, int type, boolean value) {
        switch (type) {
            case 1:
                AppPreferences.PrefsHolder.instance.setSimRingtoneEnable(simIndex, value);
                return;
            case 2:
                AppPreferences.PrefsHolder.instance.setSimNotificationEnable(simIndex, value);
                return;
            case 3:
                // The alarm setting is a single global flag, so simIndex is not passed.
                AppPreferences.PrefsHolder.instance.setAlarmEnable(value);
                return;
            case 4:
                AppPreferences.PrefsHolder.instance.setSimSmsEnable(simIndex, value);
                return;
            default:
                return;
        }
    }

    public void onLongChanged(RingtoneItem item, int index, int valueId, int simIndex, int type, long value) {
        switch (type) {
            case 1:
                // Same type-to-setter mapping as onBooleanChanged, storing the group id for that
                // SIM.
                AppPreferences.PrefsHolder.instance.setSimRingtoneGroupId(simIndex, value);
                return;
            case 2:
                AppPreferences.PrefsHolder.instance.setSimNotificationGroupId(simIndex, value);
                return;
            case 3:
                // As with the alarm flag, the alarm group id is global and ignores simIndex.
                AppPreferences.PrefsHolder.instance.setAlarmGroupId(value);
                return;
            case 4:
                AppPreferences.PrefsHolder.instance.setSimSmsGroupId(simIndex, value);
                return;
            default:
                return;
        }
    }
}
