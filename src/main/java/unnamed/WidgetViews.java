/*
 * Builds the widget's RemoteViews from BuyosWidget's counter rows and the counts in shared
 * preferences. Each row's value view gets its count as text, and its label, value and caret views
 * share one PendingIntent that starts MainActivity with the row's location.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import kg.buyer.buyer_app.BuyosWidget;
import kg.buyer.buyer_app.MainActivity;
import kg.buyer.buyer_app.R;

/** The views of the home-screen widget. */
public final class WidgetViews {
    /** The preferences file where the Dart side stores each row's count under the row's location. */
    public static final String COUNTS = "BuyosWidget";

    /** Each row's stored count (0 when none); a tap on the row opens the app at its location. */
    public static RemoteViews buildViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.buyos_widget);
        SharedPreferences counts = context.getSharedPreferences(COUNTS, Context.MODE_PRIVATE);
        int requestCode = 0;
        // Each item must be a CounterRow, or the cast throws ClassCastException.
        for (Object item : BuyosWidget.counters) {
            CounterRow row = (CounterRow) item;
            // A row without a stored count shows 0; for example, no chats entry gives the text 0.
            views.setTextViewText(row.valueId, String.valueOf(counts.getInt(row.location, 0)));
            // MainActivity.widgetLocation recognizes a widget tap by this action and reads the
            // location extra.
            Intent open = new Intent(context, MainActivity.class).setAction("example.shop.app.WIDGET_OPEN")
                    .putExtra("location", row.location);
            // Each row has its own request code, so the rows' intents stay apart.
            PendingIntent tap = PendingIntent.getActivity(context, requestCode++, open,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // All three views share the tap, so the caret opens the same location as the label.
            views.setOnClickPendingIntent(row.labelId, tap);
            views.setOnClickPendingIntent(row.valueId, tap);
            views.setOnClickPendingIntent(row.caretId, tap);
        }
        return views;
    }
}
