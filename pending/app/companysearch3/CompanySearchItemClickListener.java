package app.companysearch3;

import android.content.Intent;
import android.view.View;

import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.CompanySearchResultItem;
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity;
import com.welrerio.feature.companydetail.CompanyDetailIntentFactory;

import app.dialog.IconTutorialManager;
import app.analytics.event.CompanySearchResultTapEvent;
import app.analytics.event.ActionDispatcher;
import app.model2.CompanyListEntry;
import app.model2.CompanyName;

/**
 * Click handler for one result row. It logs the tap with the row position, then opens the
 * company's detail screen.
 */
public final class CompanySearchItemClickListener implements View.OnClickListener {
    public final IconTutorialManager eventChannel;
    public final int position;
    public final CompanySearchResultActivity activity;
    public final CompanyDetailIntentFactory intentFactory;
    public final CompanySearchResultItem item;

    public CompanySearchItemClickListener(IconTutorialManager eventChannel, int position, CompanySearchResultActivity activity, CompanyDetailIntentFactory intentFactory, CompanySearchResultItem item) {
        this.eventChannel = eventChannel;
        this.position = position;
        this.activity = activity;
        this.intentFactory = intentFactory;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        IconTutorialManager eventChannel = this.eventChannel;
        // Tracking is dispatched before the intent is built. A failure while starting the detail
        // screen still leaves the tap recorded.
        CompanySearchResultTapEvent trackingEvent = new CompanySearchResultTapEvent(position);
        ((ActionDispatcher) eventChannel.dispatcher).dispatch(trackingEvent);
        CompanyListEntry entry = this.item;
        CompanyId id = entry.getId();
        CompanyName name = entry.getName();
        Intent intent = intentFactory.companyDetailIntent(id, name);
        activity.startActivity(intent);
    }
}
