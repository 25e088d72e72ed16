package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import backend.BackendServer;
import calendar.CalendarProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start on Robolectric, its host here (not a test): starts the backend replacement, points the
 * gateway setting at it, creates the application and launches the launcher activity as Android would, follows the
 * screens the app opens, then prints the screen it reached and writes a PNG of it (target/screen.png).
 * Arguments are extras of the launch intent, as key=value (e.g. prenotazioneId=42); tap=id touches the view of that id
 * on the screen reached, scrolled onto the screen first (e.g. tap=login_guest, the guest choice of the login screen),
 * and follows on; type=id:text types text in the field of that id, back presses back. The services the app starts
 * run, as Android runs them, and a screen that finishes gives way to the one below it, with its result.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    public static void main(String[] args) {
        // The test runs in Robolectric's own class loader, so the arguments reach it as a system property.
        System.setProperty("start.extras", String.join("\n", args));
        BackendServer server = BackendServer.start(0);
        System.setProperty("gateway.protocol", "http");
        System.setProperty("gateway.host", "127.0.0.1");
        System.setProperty("gateway.port", String.valueOf(server.port()));
        Result result = new JUnitCore().run(Request.method(StartProgram.class, "launch"));
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device's calendar, where the app adds, moves and removes the bookings' events.
        Robolectric.setupContentProvider(CalendarProvider.class, CalendarContract.AUTHORITY);
        // The user allows the app the calendar when it asks at sign-in (Robolectric shows no permission dialog).
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        phoneStorage();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String[]> actions = new ArrayList<>();
        for (String extra : System.getProperty("start.extras", "").split("\n")) {
            String[] pair = extra.split("=", 2);
            if (pair[0].equals("back")) {
                actions.add(new String[]{"back", ""});
            } else if (pair.length < 2) {
                continue;
            } else if (pair[0].equals("tap") || pair[0].equals("type")) {
                actions.add(pair);
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        ActivityController<? extends Activity> screen = follow(app, open(intent));
        for (String[] action : actions) {
            String[] target = action[1].split(":", 2);
            View view = screen.get().findViewById(app.getResources().getIdentifier(target[0], "id", app.getPackageName()));
            if (action[0].equals("back")) {
                screen.get().onBackPressed();
            } else if (action[0].equals("type")) {
                ((TextView) view).setText(target[1]);
            } else {
                touch(view);
            }
            screen = follow(app, screen);
        }
        Activity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        print(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("start.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * A phone's storage (Robolectric's is removed, its public folders outside it): external storage mounted, holding the
     * public Download folder, where the app keeps the documents' PDFs; the user allows the app to write there when it asks.
     */
    public static void phoneStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        ShadowEnvironment.setExternalStorageDirectory(downloads.getParentFile().toPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The screens open, the newest last (as Android's back stack), and the request of each one opened for a result. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static final Map<Activity, ShadowActivity.IntentForResult> resultsAsked = new HashMap<>();

    /** Follows each screen the app opens, waiting for its background work, until it settles. */
    private static ActivityController<? extends Activity> follow(Application app, ActivityController<? extends Activity> screen)
            throws Exception {
        for (long settled = System.currentTimeMillis() + 3000; System.currentTimeMillis() < settled; Thread.sleep(50)) {
            // the app's clock moves with the time that passes, so what it posts for later runs too
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // Android runs the services the app starts
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class), service)
                        .create().startCommand(0, 1);
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Activity caller = screen.get();
                ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
                if (caller.isFinishing()) {
                    close(screen);
                } else {
                    screen.pause().stop();
                }
                screen = open(next);
                if (asked != null && asked.requestCode >= 0 && !caller.isFinishing()) {
                    resultsAsked.put(screen.get(), asked);
                }
                settled = System.currentTimeMillis() + 3000;
            } else if (screen.get().isFinishing() && screens.size() > 1) {
                // the screen below comes back, with the finished screen's result if it asked for one
                Activity done = screen.get();
                close(screen);
                screen = screens.get(screens.size() - 1);
                if (resultsAsked.containsKey(done)) {
                    shadowOf(screen.get()).receiveResult(resultsAsked.remove(done).intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                }
                screen.restart().resume();
                settled = System.currentTimeMillis() + 3000;
            }
        }
        return screen;
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opens: " + type.getName());
        screens.add(Robolectric.buildActivity(type, intent).setup());
        return screens.get(screens.size() - 1);
    }

    /** A finger's touch at the middle of view, scrolled onto the screen first as the user would; a view not shown with a size is not reached. */
    private static void touch(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            System.out.println("Not reached (not on the screen): " + view.getResources().getResourceEntryName(view.getId()));
        }
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void close(ActivityController<? extends Activity> screen) {
        System.out.println("Closes: " + screen.get().getClass().getName());
        screens.remove(screen);
        screen.pause().stop().destroy();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "switch"
                    : view.isClickable() ? "button" : "text";
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + kind + ": " + shown);
            }
        } else if (view instanceof ImageButton || (view.isClickable() && !(view instanceof ViewGroup))) {
            CharSequence description = view.getContentDescription();
            System.out.println(indent + "control: " + (description != null ? description : view.getClass().getSimpleName()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
