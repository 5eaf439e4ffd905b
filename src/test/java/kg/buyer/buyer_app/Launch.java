/*
 * Runs the app from system properties: it stores widget counts, builds a share intent from files
 * and text, optionally launches through a widget tap, then prints what the Dart side would read.
 * With open set, the share reaches the running activity afterwards as a new intent; otherwise the
 * share is the launch intent.
 */
package kg.buyer.buyer_app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.CounterRow;
import unnamed.WidgetViews;

/** Starts the app, playing the phone, the app that shares and the Dart side (inputs: see README). */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor counts = app.getSharedPreferences(WidgetViews.COUNTS, 0).edit();
        // counts takes pairs like new=3,owed=250; a missing property or a piece without exactly
        // one = is skipped, and a value that is not a number throws NumberFormatException.
        for (String pair : System.getProperty("counts", "").split(",")) {
            String[] count = pair.split("=");
            if (count.length == 2) {
                counts.putInt(count[0], Integer.parseInt(count[1]));
            }
        }
        counts.commit();

        ArrayList<Uri> files = new ArrayList<>();
        // files takes comma-separated paths, made absolute against the working directory; empty
        // pieces are dropped.
        for (String path : System.getProperty("files", "").split(",")) {
            if (!path.isEmpty()) {
                files.add(Uri.fromFile(new File(path).getAbsoluteFile()));
            }
        }
        // Two or more files make a multiple share; zero or one make a single share.
        Intent share = new Intent(files.size() > 1 ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_TEXT, System.getProperty("text"))
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, files);
        // A single file is also put directly under EXTRA_STREAM, which replaces the list stored
        // under that same key.
        if (files.size() == 1) {
            share.putExtra(Intent.EXTRA_STREAM, files.get(0));
        }
        Intent start = share;
        // open names the row location to tap; every row's label and count are printed along the
        // way.
        String open = System.getProperty("open");
        if (open != null) {
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            View widget = widgets.getViewFor(widgets.createWidget(BuyosWidget.class, R.layout.buyos_widget));
            for (Object item : BuyosWidget.counters) {
                CounterRow row = (CounterRow) item;
                System.out.println(((TextView) widget.findViewById(row.labelId)).getText() + " "
                        + ((TextView) widget.findViewById(row.valueId)).getText());
                if (row.location.equals(open)) {
                    widget.findViewById(row.labelId).performClick();
                }
            }
            // The tap's PendingIntent started MainActivity; that intent, not the share, becomes
            // the launch intent.
            start = shadowOf(app).getNextStartedActivity();
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        MainActivity activity = controller.get();
        if (open != null) {
            // The receiver is set after launch, so the share delivered next shows as a sent call.
            activity.sharedChannel.receiver = (method, arguments) -> {
                System.out.println("sent " + method + ": " + arguments);
                return null;
            };
            controller.newIntent(share);
        }
        // Asks the channels as the Dart side would; getPayload gives a held share once, then null.
        System.out.println("location: " + activity.openedChannel.call("getLocation", null));
        System.out.println("payload: " + activity.sharedChannel.call("getPayload", null));
    }
}
