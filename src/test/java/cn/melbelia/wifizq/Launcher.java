/*
 * Boots the app the way a launcher would and records what its first screen shows, run through
 * Robolectric with native graphics so drawing produces real pixels. The one test method starts the
 * Backend, points Http and the system properties the app reads at its URL, grants location, and
 * fixes a MAC and an empty Wi-Fi scan. It then resolves and launches the launcher activity from
 * the manifest. After letting the main looper run for a while, it prints every visible non-empty
 * text and saves a 480×800 PNG.
 */
package cn.melbelia.wifizq;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.Backend;

import com.library.http.Http;
import com.library.utils.DeviceUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its host would (README: the start command): the backend stand-in on a free
 * loopback port, the manifest's Application, the launcher activity with location granted; then
 * prints the texts on the first screen and writes target/launch.png.
 * Not a test: surefire runs it only when named with -Dtest=Launcher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start();
        // Set before Http.initHttp runs below, so the client can take this base URL.
        System.setProperty(Http.BASE_URL_PROPERTY, backend.url());
        // the code's fixed outside addresses point at this machine
        System.setProperty("wifizq.speedTestUrl", backend.url() + "files/speedtest.bin");
        System.setProperty("wifizq.timeUrl", backend.url() + "constant/time");
        System.setProperty("wifizq.scanSubnet", "127.0.0");
        Application app = RuntimeEnvironment.getApplication();
        Http.initHttp(app);
        // Both location permissions are granted before launch, so the launcher activity starts
        // with location already allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the device: a Wi-Fi MAC (unless -Dwifizq.mac names one) and no networks in range
        System.setProperty(DeviceUtil.MAC_PROPERTY, System.getProperty(DeviceUtil.MAC_PROPERTY, "02:00:00:00:00:01"));
        // An empty list, so a scan finds no networks in range.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<ScanResult>());

        // The launcher activity is resolved from the manifest rather than named. The first
        // MAIN/LAUNCHER match in this package is taken, and get(0) throws if there is none.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        Class<? extends Activity> cls = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create, resume and visible.
        Activity activity = Robolectric.buildActivity(cls, main).setup().get();
        // 100 rounds of draining the main looper with a 20 ms sleep each, at least two seconds in
        // all, give work finishing on other threads time to post back to the UI.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " (backend " + backend.url() + ")");
        printTexts(root);
        // The bitmap and the exact measure specs share the 480×800 size, so the decor view is laid
        // out to fill exactly the image it draws into.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory; the target directory has to
        // exist or the stream fails to open.
        File png = new File("target/launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot " + png.getAbsolutePath());
        backend.stop();
    }

    /**
     * Depth-first walk that prints texts in child order. isShown() is false whenever the view or
     * any ancestor is not visible, so the early return skips whole hidden subtrees. TextViews with
     * empty text print nothing.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
