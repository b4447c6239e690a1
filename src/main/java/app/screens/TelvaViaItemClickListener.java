package app.screens;

import android.content.Context;
import android.view.View;

import kotlin.NoWhenBranchMatchedException;

import app.analytics.AnalyticsEvent;
import app.analytics.event.RecentlyViewedTelvaViaEvent;
import app.analytics.event.StringIntEvent;
import app.analytics.event.MyDataTelvaViaEvent;

/**
 * Logs a tap on a card row, then opens the card by id and name.
 */
public final class TelvaViaItemClickListener implements View.OnClickListener {
  public final StateFactoryImpl stateFactory;
  
  public final int position;
  
  public final String cardId;
  
  public final String cardName;
  
  public TelvaViaItemClickListener(StateFactoryImpl paramStateFactoryImpl, int paramInt, String paramString1, String paramString2) {
    this.stateFactory = paramStateFactoryImpl;
    this.position = paramInt;
    this.cardId = paramString1;
    this.cardName = paramString2;
  }
  
  @Override
  public final void onClick(View paramView) {
    BulkResignedNotificationModel holder = this.stateFactory.host;
    // Ordinal 0 is MyData, 1 is All Result and 2 is RecentlyViewed. Other values throw
    // NoWhenBranchMatchedException before dispatch.
    int i = this.stateFactory.argsFactory.ordinal();
    AnalyticsEvent event;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw new NoWhenBranchMatchedException(); 
        event = new RecentlyViewedTelvaViaEvent("[app] Tap TelvaVia on RecentlyViewed of TelvaViaSimpleSearch", this.position);
      } else {
        event = new StringIntEvent("[app] Tap TelvaVia on All Result of TelvaViaSimpleSearch", this.position);
      } 
    } else {
      event = new MyDataTelvaViaEvent("[app] Tap TelvaVia on MyData Result of TelvaViaSimpleSearch", this.position);
    } 
    holder.actionDispatcher.dispatch(event);
    // Without an activity the tap is still logged, but nothing opens.
    Context context = this.stateFactory.fragment.getActivity();
    if (context != null)
      context.startActivity(this.stateFactory.dispatcher.createTelvaViaIntent(this.cardId, this.cardName, null)); 
  }
}
