package app.persondetail.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.legacy.presentation.persondetail.TelvaViaTagEpoxyController;
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment;
import com.welrerio.legacy.presentation.persondetail.bizcarddetail.TelvaViaDetailActivity;

import java.util.List;

import app.persondetail.databinding.PersonDetailBaseBinding;
import app.persondetail.databinding.PersonDetailBindingBase2;

/**
 * Tag list observer shared by two screens. kind picks which owner and binding types apply.
 */
public final class TelvaViaTagObserver implements Observer {
    public final int kind;
    public final Object owner;
    public final ViewDataBinding binding;

    public TelvaViaTagObserver(Object o, ViewDataBinding viewDataBinding, int i) {
        this.kind = i;
        this.owner = o;
        this.binding = viewDataBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 expects an OwnTelvaViaFragment owner with a PersonDetailBindingBase2 binding. Any
        // other value expects a TelvaViaDetailActivity with a PersonDetailBaseBinding, or the casts
        // throw.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                // A new controller and adapter are built on every change and replace the previous
                // adapter.
                TelvaViaTagEpoxyController OwnTelvaViaTagController = new TelvaViaTagEpoxyController(((OwnTelvaViaFragment) this.owner).getOwnTelvaViaViewModel());
                RecyclerView recyclerView = ((PersonDetailBindingBase2) this.binding).secondRecyclerList;
                recyclerView.setAdapter(OwnTelvaViaTagController.getAdapter());
                OwnTelvaViaTagController.setData(list);
                return;
            default:
                List list2 = (List) obj;
                TelvaViaTagEpoxyController PersonDetailTagController = new TelvaViaTagEpoxyController(((TelvaViaDetailActivity) this.owner).getViewModel());
                RecyclerView recyclerView2 = ((PersonDetailBaseBinding) this.binding).tagRecyclerList;
                recyclerView2.setAdapter(PersonDetailTagController.getAdapter());
                PersonDetailTagController.setData(list2);
                return;
        }
    }
}
