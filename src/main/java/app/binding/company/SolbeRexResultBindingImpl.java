/*
 * Delegates the My cards tab's dirty state and binding pass to a TabListStateBinder and nests the
 * child message binding. setViewModel marks the holder dirty. Each pass registers the holder's
 * live data as local field 0, so later changes to it reach onFieldChange.
 */
package app.binding.company;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.search.telvavia.StateLiveDataHolder;

/** The binding of layout/biz_card_search_result_list_my_data_fragment (the card search's "My cards" tab). */
public final class SolbeRexResultBindingImpl extends SolbeRexResultBinding {
    private final TabListStateBinder binder = new TabListStateBinder();

    public SolbeRexResultBindingImpl(DataBindingComponent component, View root, MessageListBinding2 childBinding) {
        super(component, root, childBinding);
        setContainedBinding(childBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(StateLiveDataHolder viewModel) {
        this.viewModel = viewModel;
        binder.mark(TabListStateBinder.HOLDER);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return binder.fieldChanged(localFieldId);
    }

    @Override
    public void invalidateAll() {
        binder.mark(TabListStateBinder.ALL);
        // The child is invalidated too, so a full rebind also redraws its list, empty or error
        // view.
        childBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return binder.pending() || childBinding.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        binder.execute(viewModel, childBinding, data -> updateLiveDataRegistration(0, data));
        // This runs after the state was handed to the child, so the child applies that state in
        // the same pass.
        executeBindingsOn(childBinding);
    }
}
