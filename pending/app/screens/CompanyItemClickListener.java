package app.screens;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.welrerio.domain.entity.CompanyId;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.FeedItemKind;
import app.analytics.event.NavigationActionType;
import app.analytics.event.MyDataCompanyEvent;
import app.model2.CompanyListEntry;
import app.model2.CompanyName;

/**
 * Logs a tap on a company row, then opens that company's screen.
 */
public final class CompanyItemClickListener implements View.OnClickListener {
  public final StateFactoryImpl stateFactory;
  
  public final int position;
  
  public final CompanyListEntry company;
  
  public CompanyItemClickListener(StateFactoryImpl paramStateFactoryImpl, int paramInt, CompanyListEntry paramCompanyListEntry) {
    this.stateFactory = paramStateFactoryImpl;
    this.position = paramInt;
    this.company = paramCompanyListEntry;
  }
  
  @Override
  public final void onClick(View paramView) {
    StateFactoryImpl stateFactoryImpl = this.stateFactory;
    SearchTabsController holder = stateFactoryImpl.getHost();
    // Ordinal 0 is MyData, 1 is All Result and 2 is RecentlyViewed. Any other value throws
    // NoWhenBranchMatchedException before anything is dispatched.
    int i = stateFactoryImpl.getArgsFactory().ordinal();
    AnalyticsEvent event;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw new NoWhenBranchMatchedException(); 
        event = new FeedItemKind("[app] Tap Company on RecentlyViewed of TelvaViaSimpleSearch", this.position);
      } else {
        event = new NavigationActionType("[app] Tap Company on All Result of TelvaViaSimpleSearch", this.position);
      } 
    } else {
      event = new MyDataCompanyEvent("[app] Tap Company on MyData Result of TelvaViaSimpleSearch", this.position);
    } 
    // The event is dispatched even when the fragment has no context and no screen opens.
    holder.getActionDispatcher().dispatch(event);
    Fragment fragment = stateFactoryImpl.getFragment();
    // Without a context the tap is only logged.
    if (fragment.getContext() != null) {
      CompanyId companyId = this.company.getId();
      CompanyName companyName = this.company.getName();
      fragment.startActivity(stateFactoryImpl.getRouter().companyDetailIntent(companyId, companyName));
    } 
  }
}
