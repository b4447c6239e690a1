package app.ixrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerViewBinding extends ViewDataBinding {
    public static final int DEFAULT_DIRTY_FLAG = 0;
    /**
     * Set once in the constructor. This binding declares no bound variables.
     */
    public final RecyclerView recyclerView;

    /** The sort label of the screens whose list has a sort box; null where the layout has none. */
    public View searchSortTextView;

    public RecyclerViewBinding(DataBindingComponent dataBindingComponent, View view, RecyclerView recyclerView) {
        super(dataBindingComponent, view, 0);
        this.recyclerView = recyclerView;
    }

    /** Inflates fragment_biz_card_selection and binds it, as generated bindings do. */
    public static RecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.welrerio.R.layout.fragment_biz_card_selection, parent, attachToParent);
    }
}
