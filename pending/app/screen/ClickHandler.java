/*
 * Carries one zero-argument click action whose behaviour is picked by kind; invoke casts input and
 * source to the types that kind needs and forwards one value. Kinds 0, 2 and the default read a
 * field from source and hand it to input as a Function1. Kind 1 instead treats input as
 * company-detail state and sends a tracking event through source as an ActionDispatcher. Every
 * branch returns Unit.
 */
package app.screen;

import com.welrerio.domain.entity.CompanyFamiliarUser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.companydetail.ui.CompanyDetailState;
import app.companydetail.ui.CompanyFamiliarUserItem;
import app.contacts.presentation.FollowingTabViewProperty;
import app.analytics.event.ActionDispatcher;
import app.analytics.event.SelectionTrackingEvent;
import app.search3.SearchState;
import drasalin.DrasaLinText;
import kotlin.Unit;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final Object input;
    public final Object source;

    public ClickHandler(Object input, int kind, Object source) {
        this.kind = kind;
        this.input = input;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kind 0 needs input to be a Function1 and source a FollowingTabViewProperty, and
            // passes on its target control's current target.
            case 0:
                FollowingTabViewProperty.TargetControl.TargetControlType target = ((FollowingTabViewProperty) source)
                        .targetControl.currentTarget;
                ((Function1) input).invoke(target);
                return Unit.INSTANCE;
            case 1:
                CompanyDetailState state = (CompanyDetailState) input;
                // Only a ContentShown state carries an organization code, so any other state
                // dispatches nothing but still returns Unit.
                if (state instanceof CompanyDetailState.ContentShown) {
                    SelectionTrackingEvent event = new SelectionTrackingEvent(
                            ((CompanyDetailState.ContentShown) state).organizationCode, 1);
                    ((ActionDispatcher) source).dispatch(event);
                }
                return Unit.INSTANCE;
            // Kind 2 needs source to be a CompanyFamiliarUserItem and passes its onClickResource
            // user to input.
            case 2:
                CompanyFamiliarUser user = ((CompanyFamiliarUserItem) source).onClickResource;
                ((Function1) input).invoke(user);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 needs source to be a NotJapaneseAddedOrRemoved search
            // state; any other state type fails the cast with ClassCastException.
            default:
                DrasaLinText query = ((SearchState.NotJapaneseAddedOrRemoved) ((SearchState) source))
                        .query;
                ((Function1) input).invoke(query);
                return Unit.INSTANCE;
        }
    }
}
