package app.person.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrerio.feature.persondetail.memolist.MemoListViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the memo list screen. The subclass keeps mMemoListViewModel and sends fab clicks to it.
 */
public abstract class MemoListFabRecyclerBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;
    public MemoListViewModel mMemoListViewModel;

    public MemoListFabRecyclerBinding(final DataBindingComponent bindingComponent, final View root, final FloatingActionButton fab, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * Implementations store the model and mark it dirty.
     */
    public abstract void setMemoListViewModel(final MemoListViewModel p0);
}
