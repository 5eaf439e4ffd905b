package kg.buyer.buyer_app;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import java.util.List;

import unnamed.CounterRow;
import unnamed.ListUtils;
import unnamed.WidgetViews;

/**
 * The home-screen widget provider. Every widget instance is given the same views.
 */
public final class BuyosWidget extends AppWidgetProvider {
    /**
     * The counter rows of the widget: their view ids and the location each one opens.
     */
    public static final List counters = ListUtils.listOf(new CounterRow[]{
            new CounterRow(R.id.widget_label_new, R.id.widget_new, R.id.widget_caret_new, "new"),
            new CounterRow(R.id.widget_label_chats, R.id.widget_chats, R.id.widget_caret_chats, "chats"),
            new CounterRow(R.id.widget_label_owed, R.id.widget_owed, R.id.widget_caret_owed, "owed")});

    /**
     * Builds the views once and gives that same object to every id in appWidgetIds. An empty array
     * updates nothing. Every instance shows identical rows.
     */
    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = WidgetViews.buildViews(context);
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
