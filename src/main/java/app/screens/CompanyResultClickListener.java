package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.handlers.SharedPreferencesHolder;

import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity;
import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.ActionEvent;
import app.analytics.event.MemoEvent;
import app.companysearch.CompanySearchOption;
import search.CompanyQuery;

/**
 * Logs the tap, then opens company search results built from the current query and this company
 * query.
 */
public final class CompanyResultClickListener implements View.OnClickListener {
  public final StateFactoryImpl stateFactory;
  
  public final SharedPreferencesHolder controller;
  
  public final CompanyQuery query;
  
  public CompanyResultClickListener(StateFactoryImpl paramStateFactoryImpl, SharedPreferencesHolder paramSharedPreferencesHolder, CompanyQuery paramCompanyQuery) {
    this.stateFactory = paramStateFactoryImpl;
    this.controller = paramSharedPreferencesHolder;
    this.query = paramCompanyQuery;
  }
  
  @Override
  public final void onClick(View paramView) {
    BulkResignedNotificationModel holder = this.stateFactory.host;
    int j = this.stateFactory.argsFactory.ordinal();
    ActionDispatcher actionDispatcher = holder.actionDispatcher;
    // Only ordinals 0 and 1 log an event. Any other ordinal logs nothing but still navigates.
    if (j != 0) {
      if (j == 1)
        actionDispatcher.dispatch(new MemoEvent(1)); 
    } else {
      actionDispatcher.dispatch(new ActionEvent(1));
    } 
    Context context = this.stateFactory.fragment.getActivity();
    if (context != null) {
      int flag = CompanySearchResultActivity.staticFlag;
      // The owner must be a SolbeRexResultListEpoxyController, or the cast throws. Both the
      // cast and getQueryOrThrow run only when an activity exists.
      CompanySearchOption searchOption = new CompanySearchOption(SolbeRexResultListEpoxyController.getQueryOrThrow((SolbeRexResultListEpoxyController)this.controller.owner), this.query);
      Intent intent = new Intent(context, CompanySearchResultActivity.class);
      // The key and value type must match what the result screen reads back.
      intent.putExtra("KEY_QUERY", searchOption);
      context.startActivity(intent);
    } 
  }
}
