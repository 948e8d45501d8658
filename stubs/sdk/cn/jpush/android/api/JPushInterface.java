// Stand-in for the JPush client's cn.jpush.android.api.JPushInterface: keeps the alias (answering 0), and delivers pushes to the app as the broadcasts JPush sends.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.Collections;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static boolean debugMode;
    private static String registrationId;
    private static String alias = "";

    public static void setDebugMode(boolean debug) {
        // The flag is only stored and nothing here reads it, whereas JPush's setDebugMode turns on
        // its debug logging.
        debugMode = debug;
    }

    /** Registers this device and tells the app its registration id. */
    public static void init(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The id is a local hash of the package name and the Android id, unlike JPush, whose
        // registration id comes from its server.
        registrationId = Integer.toHexString((context.getPackageName() + androidId).hashCode());
        Intent intent = push(context, ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        context.sendBroadcast(intent);
    }

    /** Keeps the alias ("" clears it) and answers 0 on the main thread. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        // Always answers 0 with no server round trip, whereas JPush answers with its server's
        // result, which can be an error code.
        alias = newAlias == null ? "" : newAlias;
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, Collections.<String>emptySet());
                }
            });
        }
    }

    /** The alias this device is known by now ("" when none). */
    public static String getAlias() {
        return alias;
    }

    /** A notification arrives from the push server; extras is its JSON payload. */
    public static void deliverNotification(Context context, String title, String alert, String extras) {
        context.sendBroadcast(notification(context, ACTION_NOTIFICATION_RECEIVED, title, alert, extras));
    }

    /** The user taps a delivered notification. */
    public static void openNotification(Context context, String title, String alert, String extras) {
        context.sendBroadcast(notification(context, ACTION_NOTIFICATION_OPENED, title, alert, extras));
    }

    private static Intent notification(Context context, String action, String title, String alert, String extras) {
        Intent intent = push(context, action);
        intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(EXTRA_ALERT, alert);
        intent.putExtra(EXTRA_EXTRA, extras);
        return intent;
    }

    private static Intent push(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
