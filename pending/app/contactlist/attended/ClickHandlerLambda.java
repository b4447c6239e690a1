/*
 * Holds one of five click actions chosen by kind, with the receiver in target and the data in
 * argument. invoke casts both to the types that kind expects and forwards the call. Cases 0 to 3
 * each match one kind value, and every other value falls to the default branch, which emits a
 * company news list into a PagedRequest. A target or argument of the wrong type throws
 * ClassCastException only when invoke runs, not at construction. Every branch returns the same
 * pc0.b0_2.a value.
 */
package app.contactlist.attended;

import attendees.AttendedContactListRow;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.QuataVanList;
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListEpoxyController;
import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState;
import com.welrerio.legacy.presentation.userdetail.UserSummaryAdapter;
import app.companydetail.ui.CompanyDetailState;
import app.companydetail.ui.PageState;
import companydetail.flux.InitialLoadOpportunitiesActionCreator;
import paging.PagedRequest;
import profile.ContentState;

public final class ClickHandlerLambda implements ed0.a_2 {
    /**
     * Selects the branch in invoke; 0 to 3 pick named cases and any other number picks the
     * default.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ClickHandlerLambda(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Only the contact's id reaches the onDraftContactClicked callback, not the whole
                // draft row.
                AttendedContactListRow.DraftContact draftContact = (AttendedContactListRow.DraftContact) this.argument;
                ((DorveFenScreenListener) this.target).onDraftContactClicked.l(draftContact.contact.id);
                return pc0.b0_2.a;
            case 1:
                // The listener field is read from the controller when invoke runs, not when this
                // object is built.
                LorbeRaUserListEpoxyController.Listener listener = ((LorbeRaUserListEpoxyController) this.target).listener;
                LorbeRaDeletedUserState.UserRow userRow = (LorbeRaDeletedUserState.UserRow) this.argument;
                listener.navigateToUser(userRow.userId, userRow.text, userRow.department);
                return pc0.b0_2.a;
            case 2:
                String companyName = ((ContentState.Loaded) this.argument).getCompanyName();
                ((UserSummaryAdapter.UserSummaryListener) this.target).onCompanyNameClick(companyName);
                return pc0.b0_2.a;
            case 3:
                CompanyDetailState companyDetailState = (CompanyDetailState) this.target;
                // Opportunities load only when all three hold: the state is ContentShown, the
                // opportunity tab is not a PageShown page, and a company id is present. For
                // example, a ContentShown state with a null companyId does nothing.
                if (companyDetailState instanceof CompanyDetailState.ContentShown) {
                    CompanyDetailState.ContentShown contentShown = (CompanyDetailState.ContentShown) companyDetailState;
                    CompanyId companyId;
                    // companyId is assigned inside the condition, so the null check and the
                    // execute call use the same value.
                    if (!(contentShown.opportunityTab instanceof PageState.PageShown) && (companyId = contentShown.companyId) != null) {
                        ((InitialLoadOpportunitiesActionCreator) this.argument).execute(companyId);
                        return pc0.b0_2.a;
                    }
                }
                // Any state that is not ContentShown, or that fails either check, ends here
                // without calling execute.
                return pc0.b0_2.a;
            default:
                // Any kind other than 0 to 3 lands here and treats target as a PagedRequest.
                QuataVanList.CompanyNewsList companyNewsList = (QuataVanList.CompanyNewsList) this.argument;
                ((PagedRequest) this.target).emit(companyNewsList);
                return pc0.b0_2.a;
        }
    }
}
