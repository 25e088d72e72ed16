package start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.CalendarContract;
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
import java.util.List;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start on Robolectric, its host here (not a test): starts the backend replacement, points the
 * gateway setting at it, creates the application and launches the launcher activity as Android would, follows the
 * screens the app opens, then prints the screen it reached and writes a PNG of it (target/screen.png).
 * Arguments are extras of the launch intent, as key=value (e.g. prenotazioneId=42); tap=id taps the view of that id
 * on the screen reached (e.g. tap=login_guest, the guest choice of the login screen) and follows on.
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
        List<String> taps = new ArrayList<>();
        for (String extra : System.getProperty("start.extras", "").split("\n")) {
            String[] pair = extra.split("=", 2);
            if (pair.length < 2) {
                continue;
            } else if (pair[0].equals("tap")) {
                taps.add(pair[1]);
            } else {
                intent.putExtra(pair[0], pair[1]);
            }
        }
        ActivityController<? extends Activity> screen = follow(app, open(intent));
        for (String tap : taps) {
            screen.get().findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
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

    /** Follows each screen the app opens, waiting for its background work, until it settles. */
    private static ActivityController<? extends Activity> follow(Application app, ActivityController<? extends Activity> screen)
            throws Exception {
        for (long settled = System.currentTimeMillis() + 3000; System.currentTimeMillis() < settled; Thread.sleep(50)) {
            // the app's clock moves with the time that passes, so what it posts for later runs too
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                if (!screen.get().isFinishing()) {
                    screen.pause().stop();
                }
                screen = open(next);
                settled = System.currentTimeMillis() + 3000;
            }
        }
        return screen;
    }

    private static ActivityController<? extends Activity> open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opens: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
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
