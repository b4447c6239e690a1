package app.binding.company;

import android.view.View;

import app.search.telvavia.StateLiveDataHolder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Passes 2 to the superclass. viewModel is fixed at construction, while state can be replaced
 * through setState.
 */
public abstract class ViewModelBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public StateLiveDataHolder state;
    public final MessageListBinding2 viewModel;

    public ViewModelBinding(DataBindingComponent dataBindingComponent, View view, MessageListBinding2 viewModel) {
        super(dataBindingComponent, view, 2);
        this.viewModel = viewModel;
    }

    public abstract void setState(StateLiveDataHolder stateLiveDataHolder);
}
