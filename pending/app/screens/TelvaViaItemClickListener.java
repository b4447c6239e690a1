package app.screens;

import android.content.Context;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.event.AnalyticsEvent;
import app.analytics.event.AnalyticsEventRecentTelvaViaTap;
import app.analytics.event.StringIntEvent;

/**
 * Logs a tap on a card row, then opens the person detail of that card (card id, person id).
 */
public final class TelvaViaItemClickListener implements View.OnClickListener {
  public final StateFactoryImpl stateFactory;
  
  public final int position;
  
  public final String cardId;
  
  public final String personId;
  
  public TelvaViaItemClickListener(StateFactoryImpl paramStateFactoryImpl, int paramInt, String paramString1, String paramString2) {
    this.stateFactory = paramStateFactoryImpl;
    this.position = paramInt;
    this.cardId = paramString1;
    this.personId = paramString2;
  }
  
  @Override
  public final void onClick(View paramView) {
    SearchTabsController holder = this.stateFactory.getHost();
    // Ordinal 0 is MyData, 1 is All Result and 2 is RecentlyViewed. Other values throw
    // NoWhenBranchMatchedException before dispatch.
    int i = this.stateFactory.getArgsFactory().ordinal();
    AnalyticsEvent event;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw new NoWhenBranchMatchedException(); 
        event = new AnalyticsEventRecentTelvaViaTap("[app] Tap TelvaVia on RecentlyViewed of TelvaViaSimpleSearch", this.position);
      } else {
        event = new StringIntEvent("[app] Tap TelvaVia on All Result of TelvaViaSimpleSearch", this.position);
      } 
    } else {
      event = new StringIntEvent("[app] Tap TelvaVia on MyData Result of TelvaViaSimpleSearch", this.position);
    } 
    holder.getActionDispatcher().dispatch(event);
    // Without an activity the tap is still logged, but nothing opens.
    Context context = this.stateFactory.getFragment().getActivity();
    if (context != null)
      context.startActivity(this.stateFactory.getDispatcher().createPersonDetailIntent(this.cardId, this.personId, null)); 
  }
}
