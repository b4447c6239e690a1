package virtualcard.exchangehistory;

/**
 * The exchange history's rows as the row bindings read them (app.binding2.ExchangeHistoryItemBaseBinding).
 */
public final class Tracker {

    /**
     * What a row binding shows: the row's title and date line, whether the row opens its person (enabled) and whether
     * it is the highlighted one. Every row of the history (ExchangeHistoryItem) is one.
     */
    public abstract static class ExchangeHistoryItem {
        public final String title;
        public final String exchangedText;
        public final boolean enabled;
        public final boolean highlighted;

        protected ExchangeHistoryItem(String title, String exchangedText, boolean enabled, boolean highlighted) {
            this.title = title;
            this.exchangedText = exchangedText;
            this.enabled = enabled;
            this.highlighted = highlighted;
        }
    }
}
