/*
 * Sets up process-wide services when the app process starts: crash reporting, the API service, the
 * ringtone store and the named preferences file, each reached later through a static holder
 * singleton.
 */
package cn.torvorio.randomrings.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import app.data.ApiClient;
import app.data.AppPreferences;
import app.data.RingtoneStore;

import com.tencent.bugly.Bugly;

public class MyBaseApp extends Application {
    @Override public void onCreate() {
        super.onCreate();

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, null);

        // Application.onCreate runs before the receiver and service are created, so the singletons
        // they use are ready.
        ApiClient.ApiClientHolder.instance.createService();
        RingtoneStore.SingletonHolder.INSTANCE.init(this);

        final String PREFS_NAME = "AlexRandomRings";
        AppPreferences.PrefsHolder.instance.initPreferences(this, PREFS_NAME);
    }

    @Override public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
