package device;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import app.vpn.ui.ViewAdapter;
import app.vpn.viewmodel.VpnViewModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import site.norlator.android.MainActivity;
import site.norlator.android.vpn.NorlaTorVpnService;

/**
 * Stand-in for the phone: boots MainActivity under Robolectric from the command line, installs the
 * proxy-core stand-in where the app looks for its binary, delivers the services the app starts,
 * and plays the user from standard input, a line each:
 *   type TEXT    commit TEXT through the focused field's input connection
 *   tap LABEL    touch the first view whose text or description is LABEL
 *   wait S       let S seconds pass
 *   quit         leave the app as a user does: finish and destroy the Activity and the VPN service
 * After each line it prints the screen as text and any new notification, and writes a PNG of it.
 * Run: main(trustStore, png) (both optional).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowVpnBuilder.class, qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Device {
    static File png = new File("target/screen.png");
    final HashSet<String> notified = new HashSet<>();
    ServiceController<NorlaTorVpnService> service;
    ActivityController<MainActivity> controller;
    Activity activity;

    public static void main(String[] args) {
        if (args.length > 0 && new File(args[0]).isFile()) {
            System.setProperty("javax.net.ssl.trustStore", new File(args[0]).getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        }
        if (args.length > 1) {
            png = new File(args[1]);
        }
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Device.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Application app = org.robolectric.RuntimeEnvironment.getApplication();
        File lib = Files.createTempDirectory("device").toFile();
        app.getApplicationInfo().nativeLibraryDir = lib.getPath();
        proxycore.ProxyCoreKt.install(new File(lib, VpnViewModel.BINARY_NAME));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        show(app);
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] command = line.trim().split(" ", 2);
            String arg = command.length > 1 ? command[1] : "";
            if (command[0].equals("type")) {
                View focused = activity.getWindow().getDecorView().findFocus();
                InputConnection input = focused == null ? null : focused.onCreateInputConnection(new EditorInfo());
                System.out.println(input == null ? "(no text input session)" : "typed: " + input.commitText(arg, 1));
            } else if (command[0].equals("tap")) {
                View view = find(activity.getWindow().getDecorView(), arg, null);
                System.out.println(view == null ? "(nothing shows " + arg + ")" : "tapped " + arg);
                if (view != null) {
                    touch(view);
                }
            } else if (command[0].equals("wait")) {
                pass(Double.parseDouble(arg));
            } else if (!command[0].isEmpty()) {
                System.out.println("? type TEXT | tap LABEL | wait SECONDS | quit");
            }
            pass(0.3);
            show(app);
        }
        activity.finish();
        controller.pause().stop().destroy();
        pass(1); // the process lives on a moment, as on a phone, and ends what the app still runs
        if (service != null) {
            service.destroy();
        }
        System.out.println("(left the app)");
    }

    /** Lets real time pass on the main looper too, and plays the system: starts what the app asked to start. */
    void pass(double seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        do {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Every activity started for a result is taken as the VPN consent dialog and answered
            // RESULT_OK at once, while on Android the user decides and may refuse.
            ShadowActivity.IntentForResult consent = Shadows.shadowOf(activity).getNextStartedActivityForResult();
            if (consent != null) {
                System.out.println("(system: the VPN consent dialog; the user allows it)");
                Shadows.shadowOf(activity).receiveResult(consent.intent, Activity.RESULT_OK, null);
            }
            // Each started-service intent goes to the one NorlaTorVpnService whatever component it
            // names, whereas Android routes it by its component.
            for (Intent intent; (intent = Shadows.shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
                if (service == null) {
                    service = Robolectric.buildService(NorlaTorVpnService.class, intent).create();
                }
                // The startId is always 1 here, where Android numbers each start anew, so a
                // stopSelf(startId) never meets a newer start.
                service.withIntent(intent).startCommand(0, 1);
                if (Shadows.shadowOf(service.get()).isStoppedBySelf()) {
                    service.destroy();
                    service = null;
                }
            }
            Thread.sleep(100);
        } while (System.currentTimeMillis() < end);
    }

    static String label(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        CharSequence description = view.getContentDescription();
        return description == null ? null : description.toString();
    }

    static View find(View view, String label, View found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (found == null && label.equals(label(view))) {
            found = view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found = find(((ViewGroup) view).getChildAt(i), label, found);
            }
        }
        return found;
    }

    void touch(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View root = activity.getWindow().getDecorView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String label = label(view);
        if (view instanceof ViewAdapter) {
            label = "[" + ((ViewAdapter) view).getText() + (view.isFocused() ? "|" : "") + "] " + label;
        }
        if (label != null && !label.isEmpty()) {
            System.out.println(indent + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    void show(Application app) throws Exception {
        System.out.println("---- screen");
        View root = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        print(root, "");
        for (Notification n : Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            String text = n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
            if (notified.add(text)) {
                System.out.println("notification: " + text);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen written to " + png + ")");
        System.out.flush();
    }
}
