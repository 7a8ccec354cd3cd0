/*
 * Typed key-value store over Android SharedPreferences, reached through the PrefsHolder singleton.
 * initPreferences must run first: it opens the named private file and keeps one shared Editor, and
 * until then every read returns null and every write returns false. getPreference and
 * putPreference choose the SharedPreferences call from the boxed value's simple class name and
 * store any other type as Gson JSON. The named setters and getters fix a key and a default for
 * each setting, and the per-SIM ones append the SIM index to the key so that each SIM gets its own
 * entries.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

public class AppPreferences
{
    /**
     * Key names as written to the file. Renaming one leaves values saved under the old name
     * unread, so its getter falls back to its default.
     */
    private static final String SETTING_FIRST_RUNNING_DATE = "FirstRunningDate";
    private static final String SETTING_USE_DEFAULT_API = "isUseDefaultAPI";
    private static final String SETTING_SHOWN_WARNING = "isShownWarning";
    private static final String SETTING_ALARM_GROUP_ID = "AlarmGroupId";
    private static final String SETTING_ALARM_RING_ID = "AlarmRingId";
    private static final String SETTING_ALARM_RING_VALUE_ID = "AlarmRingValueId";
    private static final String SETTING_SIM_COUNT = "SimCount";
    private static final String SETTING_ALARM_ENABLE = "AlarmEnable";
    /**
     * The SIM_* keys and DIALOG_SHOWN_FOR are prefixes that callers extend with the SIM index, so
     * SimSmsEnable becomes SimSmsEnable0 for SIM 0 and SimSmsEnable1 for SIM 1.
     */
    private static final String SETTING_SIM_SMS_ENABLE = "SimSmsEnable";
    private static final String SETTING_SIM_SMS_GROUP_ID = "SimSmsGroupId";
    private static final String SETTING_SIM_SMS_RING_ID = "SimSmsRingId";
    private static final String SETTING_SIM_SMS_VALUE_ID = "SimSmsValueId";
    private static final String SETTING_SIM_RINGTONE_ENABLE = "SimRingtoneEnable";
    private static final String SETTING_SIM_RINGTONE_GROUP_ID = "SimRingtoneGroupId";
    private static final String SETTING_SIM_RINGTONE_RING_ID = "SimRingtoneRingId";
    private static final String SETTING_SIM_RINGTONE_VALUE_ID = "SimRingtoneValueId";
    private static final String SETTING_SIM_NOTIFICATION_ENABLE = "SimNotificationEnable";
    private static final String SETTING_SIM_NOTIFICATION_GROUP_ID = "SimNotificationGroupId";
    private static final String SETTING_SIM_NOTIFICATION_RING_ID = "SimNotificationRingId";
    private static final String SETTING_SIM_NOTIFICATION_VALUE_ID = "SimNotificationValueId";
    private static final String SETTING_DIALOG_SHOWN_FOR = "dialogShownFor";
    private static final String SETTING_START_STEP = "StartStep";

    /**
     * Both fields stay null until initPreferences runs. getPreference checks preferences and
     * putPreference checks editor before using them.
     */
    public SharedPreferences preferences;
    /**
     * One Editor is reused for every write, and each putPreference commits whatever edits it
     * holds.
     */
    public SharedPreferences.Editor editor;

    /**
     * The body is empty, so preferences and editor start null and initPreferences must be called
     * before any get or put.
     */
    public AppPreferences(StringObjectMapToken token)
    {

    }

    /**
     * The JVM creates instance once, when PrefsHolder is first initialized, so every caller shares
     * the same AppPreferences and the same initPreferences state.
     */
    public static class PrefsHolder
    {
        public final static AppPreferences instance = new AppPreferences(null);
    }

    /**
     * Opens prefsName in MODE_PRIVATE through the application context and creates the shared
     * Editor. Call it once before any getter or setter; calling it again with another name
     * switches both fields to that file.
     */
    public void initPreferences(Context context, String prefsName)
    {
        preferences = context.getApplicationContext().getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * Reads key with the getter that matches def's runtime class, so def sets both the fallback
     * and the stored type. Returns null if initPreferences has not run or if the read throws, for
     * example when the key holds a value of a different type.
     */
    @SuppressWarnings("unchecked")
    public Object getPreference(@NonNull String key, @NonNull Object def)
    {
        Object value = null;

        if (preferences != null)
        {
            try
            {
                // The simple name of the boxed default drives the choice: 0 gives Integer, (long)
                // 0 gives Long, and true gives Boolean.
                String type = def.getClass().getSimpleName();
                switch (type)
                {
                    case "Integer":
                        // The (int) cast unboxes def, which this case has already shown to be an
                        // Integer.
                        value = preferences.getInt(key, ((int) def));
                        break;
                    case "Long":
                        value = preferences.getLong(key, ((long) def));
                        break;
                    case "String":
                        value = preferences.getString(key, ((String) def));
                        break;
                    case "Boolean":
                        value = preferences.getBoolean(key, ((boolean) def));
                        break;
                    case "Float":
                        value = preferences.getFloat(key, ((float) def));
                        break;
                    default:
                        // Other types are stored as JSON; an empty value falls back to the default
                        Gson gson = new Gson();
                        String stringValue = preferences.getString(key, "");
                        // fromJson builds an instance of def's class, so the stored JSON must come
                        // from putPreference writing a value of that class.
                        value = TextUtils.isEmpty(stringValue)
                                ? def
                                : gson.fromJson(stringValue, def.getClass());
                }
            }
            catch (Exception ex)
            {
                // The failure is only printed. value stays null, and that null is what the caller
                // receives.
                ex.printStackTrace();
            }
        }

        return value;
    }

    /**
     * Writes value with the editor call that matches its runtime class, then commits at once.
     * Returns commit's result, or false if initPreferences has not run or the write throws.
     */
    @SuppressWarnings("unchecked")
    public boolean putPreference(@NonNull String key, @NonNull Object value)
    {
        boolean success = false;

        if (editor != null)
        {
            // The type is taken from value, so a long argument arrives boxed as Long and goes to
            // putLong, while an int arrives as Integer and goes to putInt.
            String type = value.getClass().getSimpleName();
            try
            {
                switch (type)
                {
                    case "Boolean":
                        editor.putBoolean(key, (boolean) value);
                        break;
                    case "String":
                        editor.putString(key, (String) value);
                        break;
                    case "Float":
                        editor.putFloat(key, (float) value);
                        break;
                    case "Long":
                        editor.putLong(key, (long) value);
                        break;
                    case "Integer":
                        editor.putInt(key, (int) (value));
                        break;
                    // Other types are stored as the string from Gson.toJson. The default branch of
                    // getPreference reads them back with def's class.
                    default:
                        Gson gson = new Gson();
                        String stringValue = gson.toJson(value);
                        editor.putString(key, stringValue);
                }

                // commit writes synchronously and reports success. Any other edit still pending on
                // the shared editor is written along with it.
                success = editor.commit();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return success;
    }

    /**
     * Setters ignore putPreference's boolean result, so a failed write is never reported to the
     * caller.
     */
    public void setFirstRunningDate(long value)
    {
        putPreference(SETTING_FIRST_RUNNING_DATE, value);
    }

    public long getFirstRunningDate()
    {
        // (long) 0 makes def a Long, so getPreference reads with getLong to match the setter's
        // putLong. A plain 0 would read with getInt instead.
        return (long) getPreference(SETTING_FIRST_RUNNING_DATE, (long) 0);
    }

    public void setUseDefaultApi(boolean value)
    {
        putPreference(SETTING_USE_DEFAULT_API, value);
    }

    public boolean isUseDefaultApi()
    {
        // Defaults to true when the key is absent, unlike the other boolean settings here, which
        // all default to false.
        return (boolean) getPreference(SETTING_USE_DEFAULT_API, true);
    }

    public void setWarningShown(boolean value)
    {
        putPreference(SETTING_SHOWN_WARNING, value);
    }

    public boolean isWarningShown()
    {
        return (boolean) getPreference(SETTING_SHOWN_WARNING, false);
    }

    public void setAlarmGroupId(long id)
    {
        putPreference(SETTING_ALARM_GROUP_ID, id);
    }

    public long getAlarmGroupId()
    {
        return (long) getPreference(SETTING_ALARM_GROUP_ID, (long) 0);
    }

    public void setAlarmRingId(long id)
    {
        putPreference(SETTING_ALARM_RING_ID, id);
    }

    public long getAlarmRingId()
    {
        return (long) getPreference(SETTING_ALARM_RING_ID, (long) 0);
    }

    public void setAlarmRingValueId(int id)
    {
        putPreference(SETTING_ALARM_RING_VALUE_ID, id);
    }

    public int getAlarmRingValueId()
    {
        // Value ids are ints: the setter boxes them to Integer, so both sides use putInt and
        // getInt.
        return (int) getPreference(SETTING_ALARM_RING_VALUE_ID, 0);
    }

    public void setSimCount(int count)
    {
        putPreference(SETTING_SIM_COUNT, count);
    }

    public int getSimCount()
    {
        return (int) getPreference(SETTING_SIM_COUNT, 0);
    }

    public void setAlarmEnable(boolean enable)
    {
        putPreference(SETTING_ALARM_ENABLE, enable);
    }

    public boolean isAlarmEnable()
    {
        return (boolean) getPreference(SETTING_ALARM_ENABLE, false);
    }

    public void setSimSmsEnable(int simIndex, boolean enable)
    {
        putPreference(SETTING_SIM_SMS_ENABLE + simIndex, enable);
    }

    public boolean isSimSmsEnable(int simIndex)
    {
        return (boolean) getPreference(SETTING_SIM_SMS_ENABLE + simIndex, false);
    }

    public void setSimSmsGroupId(int simIndex, long groupId)
    {
        putPreference(SETTING_SIM_SMS_GROUP_ID + simIndex, groupId);
    }

    /**
     * simIndex is long here, but string concatenation gives the same key as the int setter:
     * simIndex 1 and 1L both yield SimSmsGroupId1.
     */
    public long getSimSmsGroupId(long simIndex)
    {
        return (long) getPreference(SETTING_SIM_SMS_GROUP_ID + simIndex, (long) 0);
    }

    public void setSimSmsRingId(int simIndex, long ringId)
    {
        putPreference(SETTING_SIM_SMS_RING_ID + simIndex, ringId);
    }

    public long getSimSmsRingId(int simIndex)
    {
        return (long) getPreference(SETTING_SIM_SMS_RING_ID + simIndex, (long) 0);
    }

    public void setSimSmsValueId(int simIndex, int valueId)
    {
        putPreference(SETTING_SIM_SMS_VALUE_ID + simIndex, valueId);
    }

    public int getSimSmsValueId(int simIndex)
    {
        return (int) getPreference(SETTING_SIM_SMS_VALUE_ID + simIndex, 0);
    }

    public void setSimRingtoneEnable(int simIndex, boolean enable)
    {
        putPreference(SETTING_SIM_RINGTONE_ENABLE + simIndex, enable);
    }

    public boolean isSimRingtoneEnable(int simIndex)
    {
        return (boolean) getPreference(SETTING_SIM_RINGTONE_ENABLE + simIndex, false);
    }

    public void setSimRingtoneGroupId(int simIndex, long groupId)
    {
        putPreference(SETTING_SIM_RINGTONE_GROUP_ID + simIndex, groupId);
    }

    public long getSimRingtoneGroupId(int simIndex)
    {
        return (long) getPreference(SETTING_SIM_RINGTONE_GROUP_ID + simIndex, (long) 0);
    }

    public void setSimRingtoneRingId(int simIndex, long ringId)
    {
        putPreference(SETTING_SIM_RINGTONE_RING_ID + simIndex, ringId);
    }

    public long getSimRingtoneRingId(int simIndex)
    {
        return (long) getPreference(SETTING_SIM_RINGTONE_RING_ID + simIndex, (long) 0);
    }

    public void setSimRingtoneValueId(int simIndex, int valueId)
    {
        putPreference(SETTING_SIM_RINGTONE_VALUE_ID + simIndex, valueId);
    }

    public int getSimRingtoneValueId(int simIndex)
    {
        return (int) getPreference(SETTING_SIM_RINGTONE_VALUE_ID + simIndex, 0);
    }

    public void setSimNotificationEnable(int simIndex, boolean enable)
    {
        putPreference(SETTING_SIM_NOTIFICATION_ENABLE + simIndex, enable);
    }

    public boolean isSimNotificationEnable(int simIndex)
    {
        return (boolean) getPreference(SETTING_SIM_NOTIFICATION_ENABLE + simIndex, false);
    }

    public void setSimNotificationGroupId(int simIndex, long groupId)
    {
        putPreference(SETTING_SIM_NOTIFICATION_GROUP_ID + simIndex, groupId);
    }

    public long getSimNotificationGroupId(int simIndex)
    {
        return (long) getPreference(SETTING_SIM_NOTIFICATION_GROUP_ID + simIndex, (long) 0);
    }

    public void setSimNotificationRingId(int simIndex, long ringId)
    {
        putPreference(SETTING_SIM_NOTIFICATION_RING_ID + simIndex, ringId);
    }

    public long getSimNotificationRingId(int simIndex)
    {
        return (long) getPreference(SETTING_SIM_NOTIFICATION_RING_ID + simIndex, (long) 0);
    }

    public void setSimNotificationValueId(int simIndex, int valueId)
    {
        putPreference(SETTING_SIM_NOTIFICATION_VALUE_ID + simIndex, valueId);
    }

    public int getSimNotificationValueId(int simIndex)
    {
        return (int) getPreference(SETTING_SIM_NOTIFICATION_VALUE_ID + simIndex, 0);
    }

    /**
     * Kept per SIM index under dialogShownFor plus the index, for example dialogShownFor0. Any
     * index never set reads as false.
     */
    public void setDialogShownFor(int simIndex, boolean isShown)
    {
        putPreference(SETTING_DIALOG_SHOWN_FOR + simIndex, isShown);
    }

    public boolean isDialogShownFor(int simIndex)
    {
        return (boolean) getPreference(SETTING_DIALOG_SHOWN_FOR + simIndex, false);
    }

    /**
     * Stored as an int. getStartStep returns 0 until a step has been saved.
     */
    public void setStartStep(int step)
    {
        putPreference(SETTING_START_STEP, step);
    }

    public int getStartStep()
    {
        return (int) getPreference(SETTING_START_STEP, 0);
    }
}
