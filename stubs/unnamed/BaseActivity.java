package unnamed;

import android.app.Activity;

/**
 * Stand-in for the activity base of the engine that runs the app's Dart side; the engine itself
 * is not part of this project. Here it is a plain Activity.
 */
public abstract class BaseActivity extends Activity {
}
