/*
 * Binds the All cards tab like the My cards tab. A TabListStateBinder holds the dirty flags, and
 * setState marks the holder. Each pass registers the holder's live data as local field 0 and
 * passes its value to the contained message binding, which is held here in the field named
 * viewModel.
 */
package app.binding.company;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.search.telvavia.StateLiveDataHolder;

/** The binding of layout/biz_card_search_result_list_all_fragment (the card search's "All cards" tab). */
public final class ViewModelBindingImpl extends ViewModelBinding {
    private final TabListStateBinder binder = new TabListStateBinder();

    public ViewModelBindingImpl(DataBindingComponent component, View root, MessageListBinding2 viewModel) {
        super(component, root, viewModel);
        setContainedBinding(viewModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setState(StateLiveDataHolder state) {
        this.state = state;
        binder.mark(TabListStateBinder.HOLDER);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This is true only for field 0, the live data registered in executeBindings. It marks
        // HOLDER_DATA so the next pass rebinds.
        return binder.fieldChanged(localFieldId);
    }

    @Override
    public void invalidateAll() {
        binder.mark(TabListStateBinder.ALL);
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding also counts as pending when only the child has work left.
        return binder.pending() || viewModel.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        binder.execute(state, viewModel, data -> updateLiveDataRegistration(0, data));
        executeBindingsOn(viewModel);
    }
}
