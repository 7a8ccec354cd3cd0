/*
 * Switches the system default sound for calls, notifications, alarms or SMS to the next entry of a
 * chosen group, one request at a time on the IntentService worker thread. Callers use
 * startRingtoneChange, which packs the type, SIM id and exit flag into an intent. onHandleIntent
 * reads group and ring ids from AppPreferences, asks RingtoneStore for the adjacent ringtone,
 * saves it and writes its URI through RingtoneManager. Any change is announced with a local
 * "changed" broadcast, and with the exit flag set, exitApp then kills the process. onCreate sets
 * serviceContext for every branch and, from Android O, starts the foreground notification.
 */
package cn.torvorio.randomrings.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import app.model.AudioFileInfo;
import app.data.AppPreferences;
import app.data.RingtoneStore;

import cn.torvorio.randomrings.R;
import cn.torvorio.randomrings.activity.index.IndexActivity;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class ChangeRingtoneIntentService extends IntentService {
    /**
     * Holds the service itself once onCreate has run. onHandleIntent passes it to RingtoneManager,
     * LocalBroadcastManager and findMediaUri, which works because onCreate always runs before the
     * first intent is handled.
     */
    public Context serviceContext;

    /**
     * The name is given to the worker thread that runs onHandleIntent.
     */
    public ChangeRingtoneIntentService() {
        super("ChangeRingtoneIntentService");
    }

    /**
     * Starts one change request. ringtoneType follows the switch in onHandleIntent: 1 incoming
     * call, 2 notification, 3 alarm, 4 SMS. simId -1 means every SIM from 1 to the stored count, 0
     * means slot 0 only, and any other value means that one slot; the alarm branch ignores simId.
     * isExit asks for the process to be killed once the request is done.
     */
    public static void startRingtoneChange(Context context, int ringtoneType, int simId,
                                           boolean isExit) {
        Intent intent = new Intent(context, ChangeRingtoneIntentService.class);
        // These keys must match the ones onHandleIntent reads; a type that reads as 0 ends the
        // process there.
        intent.putExtra("ringtoneType", ringtoneType);
        intent.putExtra("ringtoneSimId", simId);
        intent.putExtra("isExit", isExit);
        // From Android O a background app cannot start a plain service, so it is started as a
        // foreground service, and onCreate then calls startForeground as that start requires.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Ends the whole process after a five-second pause and logs the reason before and after. The
     * pause blocks whichever thread calls it: the worker thread when called from onHandleIntent,
     * and the main thread when called from MyEventReceiver.
     */
    public static void exitApp(String reason) {
        Log.d("Alex", "exitApp() reason:" + reason + ", quite 5000 millisecond");
        // An interrupt cuts the wait short; the stack trace is printed and the process is still
        // killed.
        try {
            Thread.sleep(5000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("Alex", "exitApp() reason:" + reason + ", quite now !");
        // Kills the current process by its own pid, with System.exit(0) following as a second way
        // to stop the VM.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Runs on the worker thread for each queued intent. Every branch follows the same steps: find
     * the configured group, step to the adjacent ringtone, save its id, pick the RingtoneManager
     * type, write the URI, then broadcast and optionally exit. An exception inside a branch is
     * printed and skips the rest of that branch, including its broadcast and exit, so the process
     * stays alive.
     */
    @Override public void onHandleIntent(Intent intent) {
        try {
            // The alarm, notification and SMS branches raise isChanged; the incoming-call branch
            // uses its own flag, isChange.
            boolean isChanged = false;
            int ringtoneType = intent.getIntExtra("ringtoneType", 0);
            // A missing or non-positive type ends the process here, so the switch is never
            // reached. Types above 4 match no case and leave the process running.
            if (ringtoneType <= 0) {
                exitApp("onHandleIntent but ringtoneType was 0");
            }
            // A missing SIM id reads as 0, which selects slot 0.
            int simId = intent.getIntExtra("ringtoneSimId", 0);
            // A missing flag reads as true, so the process is killed after the change.
            boolean isExit = intent.getBooleanExtra("isExit", true);
            switch (ringtoneType) {
                // Alarm settings are global, with one group id, one ring id and no SIM loop.
                case 3: // alarm
                    try {
                        Log.d("Alex", "========ringtoneType：RINGTONE_TYPE_ALARM");
                        long groupId = 0, ringId = 0, nextRingId = 0, ringValueType = 0;
                        AudioFileInfo ringtoneInfo;
                        groupId = AppPreferences.PrefsHolder.instance.getAlarmGroupId();
                        if (groupId > 0) {
                            ringId = AppPreferences.PrefsHolder.instance.getAlarmRingId();
                            // The adjacent id is looked up from the saved current ring id. Only a
                            // positive result counts as a ringtone to switch to, so 0 or less
                            // leaves everything unchanged.
                            nextRingId = RingtoneStore.SingletonHolder.INSTANCE.findAdjacentRingtone(groupId,
                                    ringId);
                            Log.d("Alex",
                                    "=======RINGTONE_TYPE_ALARM=====groupId：" + groupId + "====ringId：" + ringId + "====nextRingId：" + nextRingId);
                            if (nextRingId > 0) {
                                // The new id is saved before the system write, so the next request
                                // steps on from it even if that write throws.
                                AppPreferences.PrefsHolder.instance.setAlarmRingId(nextRingId);
                                ringtoneInfo = RingtoneStore.SingletonHolder.INSTANCE.getRingtone(nextRingId);
                                ringValueType = AppPreferences.PrefsHolder.instance.getAlarmRingValueId();
                                // A stored value type of 0 falls back to TYPE_ALARM; any other
                                // stored value is cast to int and used as the RingtoneManager
                                // type.
                                if (ringValueType == 0) {
                                    ringValueType = RingtoneManager.TYPE_ALARM;
                                }
                                Log.d("Alex",
                                        "========RINGTONE_TYPE_ALARM====groupId：" + groupId + "====ringId：" + ringId + "====nextRingId：" + nextRingId + "====ringValueId：" + ringValueType);
                                // Writing the system default needs the WRITE_SETTINGS permission
                                // from Android M on. If this throws, the catch below skips both
                                // the broadcast and exitApp, and the process stays alive.
                                RingtoneManager.setActualDefaultRingtoneUri(serviceContext,
                                        (int)ringValueType,
                                        ringtoneInfo.findMediaUri(serviceContext));
                                isChanged = true;
                            }
                        }
                        // Only receivers registered with LocalBroadcastManager for "changed" hear
                        // about this, and nothing is sent when no ringtone moved.
                        if (isChanged) {
                            LocalBroadcastManager.getInstance(serviceContext)
                                    .sendBroadcast(new Intent("changed"));
                        }
                        // exitApp comes after the broadcast, so the broadcast is already queued
                        // before the five-second pause.
                        if (isExit) {
                            exitApp("onHandleIntent processing for alarm ring done, exit");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1: // incoming call
                    try {
                        int startValue = 0;
                        int simCount = 1;
                        boolean isChange = false;
                        long groupId = 0, ringId = 0, nextRingId = 0, ringValueType = 0;
                        AudioFileInfo ringtoneInfo;
                        int selectSimId = simId;
                        boolean isDefaultSimCount = false;
                        // Chooses which SIM slots to walk. With the default API flag on, only slot
                        // 0 is visited and TYPE_RINGTONE is written. Otherwise, simId -1 with a
                        // stored SIM count of 2 visits slots 1 and 2, each with its own stored
                        // value type. simId 2 sets both start and end to 2 for that slot alone,
                        // and simId 0 visits slot 0 with TYPE_RINGTONE.
                        if (AppPreferences.PrefsHolder.instance.isUseDefaultApi()) {
                            isDefaultSimCount = true;
                            selectSimId = startValue;
                            simCount = 0;
                        } else {
                            if (selectSimId == -1) {
                                isDefaultSimCount = false;
                                // With a stored SIM count of 0, start 1 is above end 0, so the
                                // loop runs zero times and nothing changes.
                                simCount = AppPreferences.PrefsHolder.instance.getSimCount();
                                startValue = 1;
                            } else if (selectSimId != 0) {
                                startValue = simCount = selectSimId;
                            } else {
                                isDefaultSimCount = true;
                                simCount = 0;
                            }
                        }
                        // Both bounds are inclusive, so a start equal to the end still handles
                        // exactly one slot.
                        for (int i = startValue; i <= simCount; i++) {
                            // Each slot keeps its own group and current ring id in preferences; a
                            // slot whose group id is not above 0 is skipped.
                            groupId = AppPreferences.PrefsHolder.instance.getSimRingtoneGroupId(i);
                            if (groupId > 0) {
                                ringId = AppPreferences.PrefsHolder.instance.getSimRingtoneRingId(i);
                                nextRingId = RingtoneStore.SingletonHolder.INSTANCE
                                        .findAdjacentRingtone(groupId, ringId);
                                if (nextRingId > 0) {
                                    isChange = true;
                                    // The id is saved before the system write, as in the alarm
                                    // branch. A throw here also skips the remaining slots, the
                                    // broadcast and the exit.
                                    AppPreferences.PrefsHolder.instance.setSimRingtoneRingId(i, nextRingId);
                                    ringtoneInfo = RingtoneStore.SingletonHolder.INSTANCE
                                            .getRingtone(nextRingId);
                                    // Both slot-0 modes write TYPE_RINGTONE, while numbered slots
                                    // write the value type stored for that slot.
                                    if (isDefaultSimCount) {
                                        ringValueType = RingtoneManager.TYPE_RINGTONE;
                                    } else if (selectSimId == -1) {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimRingtoneValueId(i);
                                    } else if (selectSimId == 0) {
                                        ringValueType = RingtoneManager.TYPE_RINGTONE;
                                    } else {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimRingtoneValueId(i);
                                    }
                                    //stand code is RingtoneManager.TYPE_RINGTONE (ring)
                                    //RingtoneManager.TYPE_NOTIFICATION (notification ring)
                                    //RingtoneManager.TYPE_ALARM (alarm ring)
                                    //RingtoneManager.TYPE_ALL;  (all)
                                    RingtoneManager.setActualDefaultRingtoneUri(serviceContext,
                                            (int)ringValueType,
                                            ringtoneInfo.findMediaUri(serviceContext));
                                }
                            }
                        }
                        // One broadcast covers all slots; the flag is true if any visited slot was
                        // switched.
                        if (isChange) {
                            LocalBroadcastManager.getInstance(serviceContext)
                                    .sendBroadcast(new Intent("changed"));
                        }
                        if (isExit) {
                            exitApp("onHandleIntent processing for incoming ring done, exit");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Uses the same slot selection and rotation as the incoming-call branch, with the
                // notification group, ring and value keys; both slot-0 modes write
                // TYPE_NOTIFICATION.
                case 2: // notification
                    try {
                        int startValue = 0;
                        int simCount = 1;
                        boolean isDefaultSimCount = false;
                        long groupId = 0, ringId = 0, nextRingId = 0, ringValueType = 0;
                        AudioFileInfo ringtoneInfo;
                        int selectSimId = simId;
                        if (AppPreferences.PrefsHolder.instance.isUseDefaultApi()) {
                            isDefaultSimCount = true;
                            simCount = 0;
                            selectSimId = startValue;
                        } else {
                            if (selectSimId == -1) {
                                selectSimId = simId;
                                simCount = AppPreferences.PrefsHolder.instance.getSimCount();
                                startValue = 1;
                            } else if (selectSimId != 0) {
                                startValue = simCount = selectSimId;
                            } else {
                                isDefaultSimCount = true;
                                simCount = 0;
                            }
                        }
                        for (int i = startValue; i <= simCount; i++) {
                            groupId = AppPreferences.PrefsHolder.instance.getSimNotificationGroupId(i);
                            if (groupId > 0) {
                                ringId = AppPreferences.PrefsHolder.instance.getSimNotificationRingId(i);
                                nextRingId = RingtoneStore.SingletonHolder.INSTANCE
                                        .findAdjacentRingtone(groupId, ringId);
                                if (nextRingId > 0) {
                                    isChanged = true;
                                    AppPreferences.PrefsHolder.instance
                                            .setSimNotificationRingId(i, nextRingId);
                                    ringtoneInfo = RingtoneStore.SingletonHolder.INSTANCE
                                            .getRingtone(nextRingId);
                                    if (isDefaultSimCount) {
                                        ringValueType = RingtoneManager.TYPE_NOTIFICATION;
                                    } else if (selectSimId == -1) {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimNotificationValueId(i);
                                    } else if (selectSimId == 0) {
                                        ringValueType = RingtoneManager.TYPE_NOTIFICATION;
                                    } else {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimNotificationValueId(i);
                                    }
                                    //stand code is RingtoneManager.TYPE_RINGTONE (ring)
                                    //RingtoneManager.TYPE_NOTIFICATION (notification ring)
                                    //RingtoneManager.TYPE_ALARM (alarm ring)
                                    //RingtoneManager.TYPE_ALL;  (all)
                                    RingtoneManager.setActualDefaultRingtoneUri(serviceContext,
                                            (int)ringValueType,
                                            ringtoneInfo.findMediaUri(serviceContext));
                                }
                            }
                        }
                        if (isChanged) {
                            LocalBroadcastManager.getInstance(serviceContext)
                                    .sendBroadcast(new Intent("changed"));
                        }
                        if (isExit) {
                            exitApp("onHandleIntent processing for notification ring done, exit");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // SMS sounds follow the same pattern with their own per-slot keys. Both slot-0
                // modes write TYPE_NOTIFICATION because RingtoneManager has no SMS type, while
                // numbered slots use the stored SMS value type.
                case 4: // sms
                    try {
                        int selectSimId = simId;
                        int startValue = 0;
                        int simCount = 1;
                        boolean isDefaultSimCount = false;
                        long groupId = 0, ringId = 0, nextRingId = 0, ringValueType = 0;
                        AudioFileInfo ringtoneInfo;
                        if (AppPreferences.PrefsHolder.instance.isUseDefaultApi()) {
                            selectSimId = startValue;
                            simCount = 0;
                            isDefaultSimCount = true;
                        } else {
                            if (selectSimId == -1) {
                                simCount = AppPreferences.PrefsHolder.instance.getSimCount();
                                startValue = 1;
                                isDefaultSimCount = false;
                            } else if (selectSimId != 0) {
                                startValue = simCount = selectSimId;
                            } else {
                                isDefaultSimCount = true;
                                simCount = 0;
                            }
                        }
                        // MyEventReceiver passes -1, so an incoming SMS rotates the sound of every
                        // stored SIM.
                        for (int i = startValue; i <= simCount; i++) {
                            groupId = AppPreferences.PrefsHolder.instance.getSimSmsGroupId(i);
                            if (groupId > 0) {
                                ringId = AppPreferences.PrefsHolder.instance.getSimSmsRingId(i);
                                nextRingId = RingtoneStore.SingletonHolder.INSTANCE
                                        .findAdjacentRingtone(groupId, ringId);
                                if (nextRingId > 0) {
                                    isChanged = true;
                                    AppPreferences.PrefsHolder.instance.setSimSmsRingId(i, nextRingId);
                                    ringtoneInfo = RingtoneStore.SingletonHolder.INSTANCE
                                            .getRingtone(nextRingId);
                                    if (isDefaultSimCount) {
                                        ringValueType = RingtoneManager.TYPE_NOTIFICATION;
                                    } else if (selectSimId == -1) {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimSmsValueId(i);
                                    } else if (selectSimId == 0) {
                                        ringValueType = RingtoneManager.TYPE_NOTIFICATION;
                                    } else {
                                        ringValueType = AppPreferences.PrefsHolder.instance
                                                .getSimSmsValueId(i);
                                    }
                                    //stand code is RingtoneManager.TYPE_RINGTONE (ring)
                                    //RingtoneManager.TYPE_NOTIFICATION (notification ring)
                                    //RingtoneManager.TYPE_ALARM (alarm ring)
                                    //RingtoneManager.TYPE_ALL;  (all)
                                    RingtoneManager.setActualDefaultRingtoneUri(serviceContext,
                                            (int)ringValueType,
                                            ringtoneInfo.findMediaUri(serviceContext));
                                }
                            }
                        }
                        if (isChanged) {
                            LocalBroadcastManager.getInstance(serviceContext)
                                    .sendBroadcast(new Intent("changed"));
                        }
                        if (isExit) {
                            exitApp("onHandleIntent processing for sms ring done, exit");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once before the first intent is handled. On Android O and later it creates the channel
     * and calls startForeground, which the startForegroundService call in startRingtoneChange
     * requires; on older versions no notification is shown.
     */
    @Override public void onCreate() {
        super.onCreate();

        serviceContext = this;

        //创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationManager nm = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager no channel is created, but startForeground below still
            // runs with this channel id.
            if (nm != null) {
                final String NOTIFICATION_CHANNEL_ID = "RandomRingChannelId";
                final String NOTIFICATION_CHANNEL_NAME = "RandomRingChannelName";
                // Minimum importance, together with lights, vibration and sound turned off, keeps
                // the required notification silent and low in the shade.
                int importance = NotificationManager.IMPORTANCE_MIN;
                NotificationChannel mChannel =
                        new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                                importance);
                mChannel.enableLights(false);
                mChannel.enableVibration(false);
                mChannel.setVibrationPattern(new long[] {0});
                mChannel.setSound(null, null);
                nm.createNotificationChannel(mChannel);
            }

            //设置通知点击页面
            Intent notifyIntent = new Intent(this, IndexActivity.class);
            // Tapping the notification opens IndexActivity.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, notifyIntent, 0);

            // This id must equal the channel created above; otherwise startForeground gets a
            // notification for a channel that does not exist.
            final String NOTIFICATION_CHANNEL_ID = "RandomRingChannelId";
            Notification.Builder builder =
                    new Notification.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID);
            builder.setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                    .setContentTitle(serviceContext.getString(R.string.notification_title))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentText(serviceContext.getString(R.string.notification_desc))
                    .setWhen(System.currentTimeMillis());
            Notification notification = builder.build();
            // startForeground needs a nonzero notification id.
            startForeground(8266, notification);
        }

    }

    /**
     * Reached when the queue empties without the process being killed, for example after a request
     * with isExit false or a branch that threw.
     */
    @Override public void onDestroy() {
        super.onDestroy();

        //降低优先级去掉通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Passing true also removes the foreground notification; errors are printed and
                // ignored.
                stopForeground(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
