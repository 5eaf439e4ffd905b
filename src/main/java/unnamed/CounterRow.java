/*
 * WidgetViews gives all three views one tap intent and uses location both as the preferences key
 * of the count and as the intent extra.
 */
package unnamed;

/** One counter row of the home-screen widget: its view ids and the location a tap opens. */
public final class CounterRow {
    public final int labelId;
    public final int valueId;
    public final int caretId;
    public final String location;

    public CounterRow(int labelId, int valueId, int caretId, String location) {
        this.labelId = labelId;
        this.valueId = valueId;
        this.caretId = caretId;
        this.location = location;
    }
}
