/*
 * Plain holder of four views for one screen: the root ConstraintLayout, a RecyclerView, a Button
 * and a Toolbar. It does no lookup or binding; the constructor only stores what the caller passes,
 * and the NonNull annotations are declarations rather than runtime checks.
 */
package app.telvavia.binding;

import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ContentBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final Button button;

    public ContentBinding(@NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull Button button, @NonNull Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.button = button;
        this.toolbar = toolbar;
    }
}
