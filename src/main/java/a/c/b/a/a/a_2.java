package a.c.b.a.a;

/**
 * The app's own small helpers.
 */
public class a_2 {
    /**
     * This install's UUID: made on first use and kept in the app's preferences.
     */
    public static String a() {
        app.data.AppPreferences prefs = app.data.AppPreferences.PrefsHolder.instance;
        String uuid = (String) prefs.getPreference("InstallUUID", "");
        if (android.text.TextUtils.isEmpty(uuid)) {
            uuid = java.util.UUID.randomUUID().toString();
            prefs.putPreference("InstallUUID", uuid);
        }
        return uuid;
    }

    /**
     * Device id from the telephony service; the Android id where it can't be read (no phone
     * permission, or Android 10 and later).
     */
    public static String a(android.content.Context context) {
        String id = null;
        try {
            id = ((android.telephony.TelephonyManager) context.getSystemService(android.content.Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (SecurityException e) {
            id = null;
        }
        if (android.text.TextUtils.isEmpty(id)) {
            id = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    /**
     * File path of a sound Uri: the path of a file:// Uri, else the DATA column the content
     * resolver gives for it (null when it gives none).
     */
    public static String a(android.content.Context context, android.net.Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        android.database.Cursor cursor = context.getContentResolver().query(uri, new String[]{android.provider.MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Focuses the view and shows the soft keyboard for it.
     */
    public static void a(android.view.View view) {
        view.requestFocus();
        ((android.view.inputmethod.InputMethodManager) view.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE)).showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT);
    }

}
