/*
 * Every message is logged at warning level under one fixed tag.
 */
package unnamed;

import android.util.Log;

/** Writes messages to Android's log. */
public final class Logger {
    public static void log(String message) {
        Log.w("AudioFormat", message);
    }
}
