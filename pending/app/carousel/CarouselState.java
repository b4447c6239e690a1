/*
 * Mutable holder of a carousel's layout and selection settings, read and written through public
 * fields with no checks or listeners. Only load state and orientation have getters, and each
 * getter replaces a null field with a default and stores it, so that field stays non-null after
 * the first read.
 */
package app.carousel;

/**
 * カルーセルの状態
 */
public final class CarouselState {
    public long itemId;
    public boolean smoothScroll;
    public RecyclerAdapter viewHolder;

    /**
     * visibleCount starts at 3 and selectedIndex at -1, a value no 0-based position can take.
     */
    public int visibleCount = 3;
    public int selectedIndex = -1;
    public int firstVisibleIndex, lastVisibleIndex;

    public int dividerSize;

    public loading.LoadState loadState;
    public Orientation orientation;

    public boolean reverseLayout;

    public boolean wrapEnabled;

    public long lastItemId;

    public int rowCount;
    public int columnCount;

    public int spanCount;

    public int minLines;
    public int maxLines;

    public int weight;

    public int gravity;

    public int mainAxisSize;
    public int crossAxisSize;

    public float scale;
    public boolean clipToPadding;

    public loading.LoadState getLoadState() {
        if (loadState == null) {
            loadState = loading.LoadState.NONE;
        }
        return loadState;
    }

    public Orientation getOrientation() {
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }
}
