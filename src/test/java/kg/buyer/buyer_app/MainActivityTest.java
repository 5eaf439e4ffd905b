/*
 * Runs MainActivity under Robolectric and records every call it makes to the Dart side, checking
 * how shares and widget taps are delivered or held. Setup launches with no intent and points both
 * channels at one recorder, so sent holds each method and its arguments in call order.
 */
package kg.buyer.buyer_app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> app;
    /** What the app sent to the Dart side, as method and arguments. */
    private final List<Object> sent = new ArrayList<>();

    @Before
    public void startApp() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        // Each call adds two entries, method then arguments, so sent.get(0) is a method and
        // sent.get(1) holds its arguments.
        app.get().openedChannel.receiver = (method, arguments) -> sent.addAll(Arrays.asList(method, arguments));
        app.get().sharedChannel.receiver = app.get().openedChannel.receiver;
    }

    @Test
    public void shareReachesTheDartSideWithTheReadableCopies() throws Exception {
        File readable = File.createTempFile("shared", ".txt");
        Files.writeString(readable.toPath(), "hello");
        // The first Uri names a file that does not exist; only the readable one should arrive.
        app.newIntent(new Intent(Intent.ACTION_SEND_MULTIPLE).putExtra(Intent.EXTRA_TEXT, "look")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(
                        Uri.fromFile(new File(readable + ".missing")), Uri.fromFile(readable)))));

        assertEquals("shared", sent.get(0));
        assertEquals("look", ((Map) sent.get(1)).get("text"));
        List<Map> files = (List<Map>) ((Map) sent.get(1)).get("files");
        // The missing file is dropped rather than failing the whole share.
        assertEquals(1, files.size());
        // The copy gets the app's own name, shared-1, not the temp file's name.
        assertEquals("shared-1", files.get(0).get("name"));
        File copy = new File((String) files.get(0).get("path"));
        // Copies go into a shared folder in the cache directory and keep the original bytes.
        assertEquals(new File(app.get().getCacheDir(), "shared"), copy.getParentFile());
        assertEquals("hello", Files.readString(copy.toPath()));
    }

    @Test
    public void widgetTapReachesTheRunningApp() {
        // A tap that reaches the running app is sent at once on the opened channel, with its
        // location.
        app.newIntent(new Intent("example.shop.app.WIDGET_OPEN").putExtra("location", "owed"));
        assertEquals(Arrays.asList("opened", "owed"), sent);
    }

    @Test
    public void widgetLocationIsEmptyWithoutExtraAndNullForOtherActions() {
        // An empty string versus null tells a widget tap without a location apart from an intent
        // of another action.
        assertEquals("", MainActivity.widgetLocation(new Intent("example.shop.app.WIDGET_OPEN")));
        assertNull(MainActivity.widgetLocation(new Intent(Intent.ACTION_VIEW)));
    }

    @Test
    public void nothingToDeliverGivesNoPayload() throws Exception {
        File secret = new File(app.get().getFilesDir(), "token");
        Files.writeString(secret.toPath(), "secret");
        // Blank text together with a file from the app's own files directory is expected to send
        // nothing.
        app.newIntent(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, " ")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(secret)));
        assertEquals(0, sent.size());
        // A non-share action gives no payload, even with text.
        assertNull(app.get().parseSharedPayload(new Intent(Intent.ACTION_VIEW).putExtra(Intent.EXTRA_TEXT, "hi")));
    }

    @Test
    public void shareThatStartsTheAppIsHeldAndHandedOnce() {
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hi");
        // The share that launches the app is not sent but held until the Dart side asks for it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        assertEquals("hi", ((Map) activity.sharedChannel.call("getPayload", null)).get("text"));
        // The second request returns null, so one share is handed over only once.
        assertNull(activity.sharedChannel.call("getPayload", null));
    }
}
