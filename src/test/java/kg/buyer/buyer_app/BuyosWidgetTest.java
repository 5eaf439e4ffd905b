/*
 * Places the widget through Robolectric's widget manager, then checks that it shows the stored
 * counts and that tapping a row starts MainActivity at that row's location.
 */
package kg.buyer.buyer_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.WidgetViews;

@RunWith(RobolectricTestRunner.class)
public class BuyosWidgetTest {
    @Test
    public void placedWidgetShowsStoredCountsAndOpensTheTappedRow() {
        Application app = RuntimeEnvironment.getApplication();
        // Only new and owed get counts; chats stays unset to check the 0 default.
        app.getSharedPreferences(WidgetViews.COUNTS, 0).edit().putInt("new", 3).putInt("owed", 250).commit();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View widget = widgets.getViewFor(widgets.createWidget(BuyosWidget.class, R.layout.buyos_widget));
        // The first id is a label with fixed text; the other three are value views matched to 3,
        // the default 0 and 250.
        int[] ids = {R.id.widget_label_new, R.id.widget_new, R.id.widget_chats, R.id.widget_owed};
        String[] texts = {"New", "3", "0", "250"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) widget.findViewById(ids[i])).getText().toString());
        }

        // Tapping the caret checks that every view of a row, not only the label, carries the
        // intent.
        widget.findViewById(R.id.widget_caret_chats).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // widgetLocation reads the location back from the intent the tap started.
        assertEquals("chats", MainActivity.widgetLocation(started));
    }
}
