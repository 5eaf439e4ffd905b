/*
 * Links the Android activity to the Dart side through two PlatformChannel objects, "opened" for
 * widget clicks and "shared" for content other apps send in. Both kinds of intent are parsed by
 * widgetLocation and parseSharedPayload, and each parser resets the intent action to MAIN once it
 * has read it. At start-up the results are kept in fields that the channel handlers return when
 * asked. Intents that arrive later, in onNewIntent, are pushed straight to Dart instead.
 */
package kg.buyer.buyer_app;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.EmptyItems;
import unnamed.Equality;
import unnamed.KeyValue;
import unnamed.ListUtils;
import unnamed.Maps;
import unnamed.PlatformChannel;
import unnamed.Streams;
import unnamed.Strings;

public final class MainActivity extends BaseActivity {
    public static final int NONE = 0;
    public PlatformChannel sharedChannel;
    public Map pendingPayload;
    public PlatformChannel openedChannel;
    public String location;

    /**
     * Where a widget click wanted the app to open, or null when the intent does not
     * come from the widget.
     */
    public static String widgetLocation(Intent intent) {
        // The null-safe action check lets a null intent, or one with no action, return null the
        // same way as any other non-widget intent.
        if (!Equality.areEqual(intent != null ? intent.getAction() : null, "example.shop.app.WIDGET_OPEN")) {
            return null;
        }
        // Replace the widget action so the intent is not read as a widget click again.
        intent.setAction(Intent.ACTION_MAIN);
        String target = intent.getStringExtra("location");
        // A missing extra becomes "" so that any non-null result still marks a widget click.
        return target == null ? "" : target;
    }

    /**
     * Reads what another app shared with us. Each shared item but our own files is copied into our own
     * cache, and the text and the list of copied files are returned; null when there
     * is nothing to deliver.
     */
    @SuppressWarnings("deprecation")
    public final Map parseSharedPayload(Intent intent) {
        if (intent == null) {
            return null;
        }
        String action = intent.getAction();
        if (action == null) {
            return null;
        }
        // Stays empty when the intent carries no stream extra, so a text-only share still goes
        // through the text path below.
        Iterable<?> uris = EmptyItems.LIST;
        if (Intent.ACTION_SEND_MULTIPLE.equals(action)) {
            ArrayList<Uri> many;
            // API 33 and later take the typed overload, and older releases use the untyped one,
            // which is why deprecation warnings are suppressed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                many = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
            } else {
                many = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            }
            if (many != null) {
                uris = many;
            }
        } else if (Intent.ACTION_SEND.equals(action)) {
            Uri one;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                one = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
            } else {
                one = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            }
            if (one != null) {
                uris = ListUtils.listOf(one);
            }
        } else {
            // Other actions return here before the intent is changed, so their action stays as it
            // was.
            return null;
        }

        String extraText = intent.getStringExtra(Intent.EXTRA_TEXT);
        String text = extraText == null ? "" : extraText;
        List<Map> files = new ArrayList<>();
        int index = 0;
        for (Object item : uris) {
            Uri uri = (Uri) item;
            Map copied;
            try {
                // Canonical paths resolve ".." and symbolic links before the prefix test. The
                // added separator keeps a sibling directory that shares the prefix, such as "app2"
                // beside "app", from matching. The exception is caught below, so the item is
                // simply dropped.
                if ("file".equals(uri.getScheme()) && new File(uri.getPath()).getCanonicalPath()
                        .startsWith(new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator)) {
                    throw new SecurityException("private file");
                }
                String mime = getContentResolver().getType(uri);
                String name;
                try (Cursor cursor = getContentResolver()
                        .query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    // Takes the display name from the first row, or null when the provider returns
                    // no cursor or no rows.
                    name = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
                }
                if (name == null) {
                    // Index 0 with no display name gives "shared-0".
                    name = "shared-" + index;
                }

                File dir = new File(getCacheDir(), "shared");
                dir.mkdirs();
                // Replacing '/' keeps the name from reaching into subdirectories. For example,
                // "a/b.jpg" at index 2 becomes "<millis>-2-a_b.jpg".
                File file = new File(dir, System.currentTimeMillis() + "-" + index + "-" + name.replace('/', '_'));
                InputStream input = getContentResolver().openInputStream(uri);
                if (input == null) {
                    throw new IllegalStateException("unreadable");
                }
                try (InputStream source = input; FileOutputStream output = new FileOutputStream(file)) {
                    Streams.copy(source, output);
                }
                copied = Maps.mapOf(new KeyValue("path", file.getPath()), new KeyValue("mime", mime),
                        new KeyValue("name", name));
            } catch (Exception e) {
                // An item that cannot be read or copied is left out.
                copied = null;
            }
            if (copied != null) {
                files.add(copied);
            }
            // Counts dropped items too, so each copy made in one call gets its own index.
            index++;
        }
        // Without this reset, a later read of the same intent would copy the files again.
        intent.setAction(Intent.ACTION_MAIN);
        // Blank text with no copied files yields null, meaning nothing to deliver.
        if (!Strings.isBlank(text) || !files.isEmpty()) {
            return Maps.mapOf(new KeyValue("text", text), new KeyValue("files", files));
        }
        return null;
    }

    /**
     * Makes both channels and holds what the intent that started the app carries, until the Dart
     * side asks for it: the widget location, and the shared payload (handed once).
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        location = widgetLocation(getIntent());
        pendingPayload = parseSharedPayload(getIntent());
        // Ignores the method name and keeps returning the start-up location on every call, unlike
        // the payload below.
        openedChannel = new PlatformChannel("opened", (method, arguments) -> location);
        sharedChannel = new PlatformChannel("shared", (method, arguments) -> {
            Map payload = pendingPayload;
            // Clearing the field makes the start-up payload reach Dart at most once.
            pendingPayload = null;
            return payload;
        });
    }

    /**
     * Results here are sent straight away rather than stored, so the "opened" handler keeps
     * answering with the start-up location.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String target = widgetLocation(intent);
        if (target != null) {
            // The channel fields are only set in onCreate, so this guard skips sending while they
            // are still null.
            if (openedChannel != null) {
                openedChannel.send("opened", target, null);
            }
        }
        Map payload = parseSharedPayload(intent);
        if (payload != null) {
            if (sharedChannel != null) {
                sharedChannel.send("shared", payload, null);
            }
        }
    }
}
