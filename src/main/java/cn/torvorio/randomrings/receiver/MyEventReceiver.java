/*
 * Reacts to system broadcasts by starting the ringtone-changing service for the matching kind of
 * sound, or by ending the process when there is nothing to change. A phone-state broadcast starts
 * an incoming-call change only once the line is idle, an SMS starts an SMS change, boot only
 * exits, and any other non-empty action is handled as an alarm. Each started change passes -1 as
 * the SIM id, which the call and SMS branches of the service read as every SIM from 1 to the
 * stored count, and asks the service to exit afterwards.
 */
package cn.torvorio.randomrings.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import cn.torvorio.randomrings.services.ChangeRingtoneIntentService;

public class MyEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // A null or empty action does nothing, and the process is not ended.
            if (!TextUtils.isEmpty(action)) {
                String exitInfo = "";
                switch (action) {
                    case TelephonyManager.ACTION_PHONE_STATE_CHANGED://来电话
                        Log.d("Alex", "onReceive() PHONE_STATE enter");
                        TelephonyManager telephony = (TelephonyManager)context.getSystemService(
                                Context.TELEPHONY_SERVICE);
                        if (null != telephony) {
                            // The change runs only when the reported state is idle, for example
                            // after a call hangs up, and never while ringing or off-hook.
                            if (TelephonyManager.CALL_STATE_IDLE == telephony.getCallState()) {
                                //如果没有来电或电话是空闲的
                                // incoming ringtone
                                ChangeRingtoneIntentService.startRingtoneChange(context, 1, -1,
                                        true);
                                // break skips exitApp here; the service ends the process itself
                                // because isExit is true.
                                break;
                            } else {
                                exitInfo = "Target action:" + action +
                                        " but not target state:" +
                                        telephony.getCallState();
                            }
                        } else {
                            exitInfo = "Target action:" + action +
                                    " get TelephonyManager error !";
                        }
                        // exitApp blocks this thread for 5 seconds, then kills the process.
                        ChangeRingtoneIntentService.exitApp(exitInfo);
                        break;
                    case Intent.ACTION_BOOT_COMPLETED:
                        Log.d("Alex", "onReceive() BOOT_COMPLETED enter");
                        ChangeRingtoneIntentService.exitApp(
                                "Just test auto boot: android.intent.action.BOOT_COMPLETED");
                        break;
                    case Telephony.Sms.Intents.SMS_RECEIVED_ACTION:
                        Log.d("Alex", "onReceive() SMS_RECEIVED enter");
                        // sms ringtone
                        ChangeRingtoneIntentService.startRingtoneChange(context, 4, -1, true);
                        break;
                    default:
                        // Every action not matched above starts an alarm change with type 3.
                        Log.d("Alex", "I think it's alarm:" + action);
                        // alarm ringtone
                        ChangeRingtoneIntentService.startRingtoneChange(context, 3, -1, true);
                }
            }
        } catch (Exception e) {
            // Any failure is only printed; the broadcast is not retried.
            e.printStackTrace();
        }
    }
}
