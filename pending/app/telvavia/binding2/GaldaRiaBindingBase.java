package app.telvavia.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.feature.telvavia.common.SearchSortTextView;

/**
 * Binding for the card list layout. The views are final fields, set once in the constructor.
 */
public abstract class GaldaRiaBindingBase extends ViewDataBinding {
    public static final int NO_FLAGS = 0;
    public final ComposeView searchView;
    public final Button registerButton;
    public final RecyclerView recyclerView;
    public final Button sortButton;
    public final SearchSortTextView sortBox;
    public final View searchDivider;
    public final FrameLayout sortLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public GaldaRiaBindingBase(DataBindingComponent dataBindingComponent, View view, ComposeView composeView, Button button, RecyclerView recyclerView, Button button2, SearchSortTextView searchSortTextView, View view2, FrameLayout frameLayout, SwipeRefreshLayout swipeRefreshLayout) {
        // Zero local observable fields, so nothing here is watched for changes.
        super(dataBindingComponent, view, 0);
        // Parameters map to fields by position: composeView becomes searchView, button becomes
        // registerButton and button2 becomes sortButton.
        this.searchView = composeView;
        this.registerButton = button;
        this.recyclerView = recyclerView;
        this.sortButton = button2;
        this.sortBox = searchSortTextView;
        this.searchDivider = view2;
        this.sortLayout = frameLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
