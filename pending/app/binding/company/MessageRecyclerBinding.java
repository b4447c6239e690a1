package app.binding.company;

import android.view.View;

import app.recentlyviewed2.DalnoLorViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;

public abstract class MessageRecyclerBinding extends androidx.databinding.ViewDataBinding {
    public final MessageView errorView;
    public final EpoxyRecyclerView resultList;

    public DalnoLorViewModel contactList;

    public MessageRecyclerBinding(androidx.databinding.DataBindingComponent component, View root,
                              MessageView errorView,
                              EpoxyRecyclerView resultList) {
        // The subclass V handles local field id 0 only, matching this value.
        super(component, root, 1);
        this.errorView = errorView;
        this.resultList = resultList;
    }

    /**
     * In MessageRecyclerBindingImpl this raises 0x2, so the next pass re-reads
     * contactList.uiState.
     */
    public abstract void setContactList (DalnoLorViewModel contactList);

    public static final int DEFAULT_ID = 0;
}
