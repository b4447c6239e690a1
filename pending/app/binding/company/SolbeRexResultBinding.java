package app.binding.company;

import android.view.View;

import app.search.telvavia.StateLiveDataHolder;

public abstract class SolbeRexResultBinding extends androidx.databinding.ViewDataBinding {

    public StateLiveDataHolder viewModel;


    /**
     * Implementations store the holder and raise a flag so the next pass forwards its state.
     */
    public abstract void setViewModel(StateLiveDataHolder viewModel);

    public final app.binding.company.MessageListBinding2 childBinding;

    public SolbeRexResultBinding(androidx.databinding.DataBindingComponent component, View root,
                                         app.binding.company.MessageListBinding2 childBinding) {
        // The subclass V switches on local field ids 0 and 1, matching this value.
        super(component, root, 2);

        this.childBinding = childBinding;
    }

    public static final int DEFAULT_ID = 0;
}
