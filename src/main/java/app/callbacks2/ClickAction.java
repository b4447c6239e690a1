/*
 * A no-argument click callback that routes to one of five actions chosen by kind. target and
 * argument are untyped and cast per kind, so the caller must pair them correctly. Kind 0 needs an
 * adapter and a list item, kind 1 a two-argument function and a followed company contact, kind 2 a
 * two-argument function and a news item, and kind 3 a one-argument function and a data source. Any
 * other kind needs a no-argument function and a v2.a_2. Every branch returns Unit.
 */
package app.callbacks2;

import com.welrerio.feature.advancedsearch.AdvancedSearchTelvaViaAdapter;

import app.telvavia.model.PersonnelNews;
import app.ui.callbacks2.GaldaRiaItemViewProperty;
import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.ContactId;
import app.contacts.presentation.FollowingTabViewProperty;
import app.companydetail.ui.NewsItem;
import app.companydetail2.DataSourceInfo;

public final class ClickAction implements kotlin.jvm.functions.Function0 {

    public final int kind;

    public final Object target;
    public final Object argument;

    public ClickAction(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Passes the item to the adapter's listener.
            case 0:
                ((AdvancedSearchTelvaViaAdapter) target).listener.onItemClick((GaldaRiaItemViewProperty) argument);
                return kotlin.Unit.INSTANCE;
            case 1: {
                // Splits the entry into its contact id and company id and hands both to target.
                FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem companyContactItem =
                        (FollowingTabViewProperty.ContentState.CompanyContactListShown.CompanyContactListEntry.CompanyContactItem) argument;
                ContactId contactId = companyContactItem.getValue().getId();
                CompanyId companyId = companyContactItem.getCompanyId();

                ((kotlin.jvm.functions.Function2) target).invoke(contactId, companyId);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                // The cast narrows to the known outer-source subtype, so any other NewsItem throws
                // ClassCastException.
                NewsItem.KnownOuterSourceNewsItem knownOuterSourceNewsItem =
                        (NewsItem.KnownOuterSourceNewsItem) ((NewsItem) argument);
                PersonnelNews entity = knownOuterSourceNewsItem.getEntity();
                String logSourceString = knownOuterSourceNewsItem.getLogSourceString();

                ((kotlin.jvm.functions.Function2) target).invoke(entity, logSourceString);
                return kotlin.Unit.INSTANCE;
            }
            case 3:
                ((kotlin.jvm.functions.Function1) target).invoke((DataSourceInfo) argument);
                return kotlin.Unit.INSTANCE;
            // target runs before argument.a(0) is called.
            default:
                ((kotlin.jvm.functions.Function0) target).invoke();

                ((v2.a_2) argument).a(0);
                return kotlin.Unit.INSTANCE;
        }
    }
}
