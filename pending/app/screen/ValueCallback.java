/*
 * Binds a Function1 callback to one stored value and, on invoke, passes a value derived from it
 * according to kind. Each branch casts value to the type its kind needs and returns Unit.
 */
package app.screen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.companydetail.ui.InternalNewsItem;
import app.companyinfo.state.IndustryInfoProperty;
import app.telvavia.model.InternalNews;
import com.welrerio.domain.entity.CompanyId;
import app.contacts.presentation.FollowingTabViewProperty;
import option.OptionalSome;
import kotlin.Unit;

public final class ValueCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object value;

    public ValueCallback(Function1 callback, Object value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0 needs a CompanyItem entry and passes its companyId.
                CompanyId companyId = ((FollowingTabViewProperty.ContentState.CompanyContactListShown
                        .CompanyContactListEntry.CompanyItem) value).companyId;
                ((Function1) callback).invoke(companyId);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 passes the String value as it is.
                String text = (String) value;
                ((Function1) callback).invoke(text);
                return Unit.INSTANCE;
            case 2:
                // Kind 2 needs an OptionalSome whose value is an InternalNewsItem; the callback
                // receives its entity, not the wrapper.
                OptionalSome item = (OptionalSome) value;
                InternalNews news = ((InternalNewsItem) item.value).entity;
                ((Function1) callback).invoke(news);
                return Unit.INSTANCE;
            default:
                // Any other kind needs an IndustryInfoProperty and forwards its copyText.
                IndustryInfoProperty property = (IndustryInfoProperty) value;
                String copyText = property.copyText;
                ((Function1) callback).invoke(copyText);
                return Unit.INSTANCE;
        }
    }
}
