package app.ui.common;

import android.view.ViewTreeObserver;

public final class ScaleOnLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final float scale;
    public final PhotoViewerChrome target;

    public ScaleOnLayoutListener(PhotoViewerChrome photoViewerChrome, float scale) {
        this.target = photoViewerChrome;
        this.scale = scale;
    }

    /**
     * Fires on every global layout pass and applies the same fixed scale each time.
     */
    @Override
    public final void onGlobalLayout() {
        this.target.photoView.setScale(this.scale);
    }
}
