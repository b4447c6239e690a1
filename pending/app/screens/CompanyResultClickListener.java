package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import drasalin.DrasaLinText;
import kotlin.jvm.functions.Function0;

import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity;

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
  
  public final Function0<DrasaLinText> controller;
  
  public final CompanyQuery query;
  
  public CompanyResultClickListener(StateFactoryImpl paramStateFactoryImpl, Function0<DrasaLinText> paramQueryProvider, CompanyQuery paramCompanyQuery) {
    this.stateFactory = paramStateFactoryImpl;
    this.controller = paramQueryProvider;
    this.query = paramCompanyQuery;
  }
  
  @Override
  public final void onClick(View paramView) {
    SearchTabsController holder = this.stateFactory.getHost();
    int j = this.stateFactory.getArgsFactory().ordinal();
    ActionDispatcher actionDispatcher = holder.getActionDispatcher();
    // Only ordinals 0 and 1 log an event. Any other ordinal logs nothing but still navigates.
    if (j != 0) {
      if (j == 1)
        actionDispatcher.dispatch(new MemoEvent(1)); 
    } else {
      actionDispatcher.dispatch(ActionEvent.AmountTapShowMoreCompaniesOnMydataResultOfTelvaViaSimpleSearch.INSTANCE);
    } 
    Context context = this.stateFactory.getFragment().getActivity();
    if (context != null) {
      // The query is read only when an activity exists; the controller's supplier throws while
      // it has no query.
      CompanySearchOption searchOption = new CompanySearchOption(this.controller.invoke(), this.query);
      Intent intent = new Intent(context, CompanySearchResultActivity.class);
      // The key and value type must match what the result screen reads back.
      intent.putExtra("KEY_QUERY", searchOption);
      context.startActivity(intent);
    } 
  }
}
