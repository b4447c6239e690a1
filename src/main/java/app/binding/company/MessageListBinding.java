/*
 * Holds the views of a company search list screen: a message view, an Epoxy recycler view and a
 * toolbar. It also holds the CompanySearchStore whose state MessageListBindingImpl uses to choose
 * which view is shown.
 */
package app.binding.company;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.companysearch.flux.CompanySearchStore;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.viewcomponent.messageview.MessageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageListBinding extends ViewDataBinding {
    public final MessageView messageView;
    public final EpoxyRecyclerView recyclerView;
    public CompanySearchStore state;
    public final Toolbar toolbar;

    public MessageListBinding(DataBindingComponent dataBindingComponent, View view, MessageView messageView2, EpoxyRecyclerView epoxyRecyclerView, Toolbar toolbar2) {
        // Passes 1, reserving one observed local field. The implementation uses it for the store's
        // LiveData.
        super(dataBindingComponent, view, 1);
        this.messageView = messageView2;
        this.recyclerView = epoxyRecyclerView;
        this.toolbar = toolbar2;
    }

    public abstract void setState(CompanySearchStore companySearchStore);
}
