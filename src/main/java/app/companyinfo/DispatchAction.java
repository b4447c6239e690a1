/*
 * No-argument action that uses three untyped slots in different ways depending on kind. With kind
 * 0, target is a CoroutineScope, scope is a ContactStore and payload is an organization code, and
 * it launches SaveOrganizationCodeEffect. With any other kind, target is a CompanyDetailState,
 * scope is the CoroutineScope and payload is a FetchCompanyFamiliarUsersActionCreator. In that
 * case it launches companyInfoLoadEffect only for a ContentShown state with a non-null company id,
 * and otherwise does nothing.
 */
package app.companyinfo;

import com.welrerio.domain.entity.CompanyId;
import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.companydetail.ui.CompanyDetailState;
import app.companydetail2.CompanyInfoLoadEffectKt;
import companydetail.flux.FetchCompanyFamiliarUsersActionCreator;
import companydetail.dalnolor.flux.ContactStore;
import kotlin.Unit;

public final class DispatchAction implements kotlin.jvm.functions.Function0<Unit> {
    public final int kind;
    /**
     * target, scope and payload are cast in invoke according to kind, so a wrong object only fails
     * with ClassCastException when invoke runs.
     */
    public final Object target;
    public final Object scope;
    public final Object payload;

    /**
     * kind comes last here but first among the fields. Callers must fill the slots in the order
     * their kind expects.
     */
    public DispatchAction(Object target, Object scope, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.scope = scope;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        int i = kind;
        switch (i) {
            case 0:
                ContactStore contactStore = (ContactStore) scope;
                WelrerioOrganizationCode organizationCode = (WelrerioOrganizationCode) payload;
                kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> effect =
                        (coroutineScope, continuation) -> SaveOrganizationCodeEffectKt.SaveOrganizationCodeEffect(contactStore, organizationCode, continuation);
                // Returns without waiting for the save to finish.
                kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) target, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect);
                return Unit.INSTANCE;
            // Every kind except 0 falls here.
            default:
                CompanyDetailState companyDetailState = (CompanyDetailState) target;
                CompanyDetailState.ContentShown contentShowState;
                // A null state, or any state that is not ContentShown, gives null here, so no load
                // starts.
                if (companyDetailState instanceof CompanyDetailState.ContentShown) {
                    contentShowState = (CompanyDetailState.ContentShown) companyDetailState;
                } else {
                    contentShowState = null;
                }
                if (contentShowState != null) {
                    CompanyId companyId = contentShowState.getCompanyId();
                    // Content shown without a company id also starts no load.
                    if (companyId != null) {
                        FetchCompanyFamiliarUsersActionCreator actionCreator = (FetchCompanyFamiliarUsersActionCreator) payload;
                        kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> effect2 =
                                (coroutineScope, continuation) -> CompanyInfoLoadEffectKt.companyInfoLoadEffect(actionCreator, companyId, continuation);
                        // Here the coroutine scope comes from the scope slot, not from target as
                        // in kind 0.
                        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, effect2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
