package app.information;

import android.view.View;

import app.toolbar.ViewExtensionsKtKt;
import com.welrerio.domain.entity.Information;
import com.welrerio.feature.information.InformationListActivity;

/**
 * Click handler for one row. It holds the Information bound at construction, so the listener gets
 * that item.
 */
public final class InformationClickListener implements View.OnClickListener {

    public final InformationItemViewHolder owner;

    public final InformationListActivity.OnInformationClick listener;

    public final Information information;

    public InformationClickListener(InformationItemViewHolder owner, InformationListActivity.OnInformationClick listener, Information information) {
        this.owner = owner;
        this.listener = listener;
        this.information = information;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The row is marked highlighted before the listener runs, and nothing here clears the
        // highlight.
        ViewExtensionsKtKt.setHighlighted(owner, true);
        listener.invoke(information);
    }
}
