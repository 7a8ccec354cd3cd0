/*
 * Sends each broadcast that the manifest-registered receiver handles and checks that it starts
 * ChangeRingtoneIntentService for the matching slot type. A phone-state change maps to 1, a
 * received SMS to 4 and the deskclock alarm alert to 3, each with SIM id -1 and isExit true.
 */
package cn.torvorio.randomrings.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.torvorio.randomrings.services.ChangeRingtoneIntentService;

@RunWith(RobolectricTestRunner.class)
public class MyEventReceiverTest {
    @Test
    public void eachBroadcastStartsTheServiceForItsSlotType() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone is idle, so a phone-state broadcast is a call that ended.
        String[] actions = {TelephonyManager.ACTION_PHONE_STATE_CHANGED,
                Telephony.Sms.Intents.SMS_RECEIVED_ACTION, "com.android.deskclock.ALARM_ALERT"};
        // Indexed in parallel with actions: types[i] is the ringtoneType expected for actions[i].
        int[] types = {1, 4, 3};
        for (int i = 0; i < actions.length; i++) {
            // Delivered through the manifest's registration.
            app.sendBroadcast(new Intent(actions[i]));
            // Idling delivers the broadcast and runs onReceive before the started service is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals(ChangeRingtoneIntentService.class.getName(), service.getComponent().getClassName());
            assertEquals(types[i], service.getIntExtra("ringtoneType", 0));
            // The defaults given here differ from the expected -1 and true, so these asserts prove
            // the receiver set both extras.
            assertEquals(-1, service.getIntExtra("ringtoneSimId", 0));
            assertTrue(service.getBooleanExtra("isExit", false));
        }
    }
}
