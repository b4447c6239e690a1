/*
 * Wraps one of three deferred actions as a no-argument function, chosen by kind at construction.
 * Kind 0 reports a category item's value to a two-argument callback tagged CATEGORY. Kind 1
 * reports a company string tagged COMPANY. Any other kind hands an unregistered-without-candidate
 * card state to a virtual card handler. Every path returns Unit.INSTANCE, so callers get no result
 * back.
 */
package app.companydetail3;

import com.welrerio.feature.main.home.virtualcardview.HomeVirtualCardUnregisteredWithoutCandidateView;

import app.analytics.event.ClipboardItemType;

import app.home.virtualcard.VirtualCardActions;

import app.promotion2.VirtualCardState;

import company.detail.CategoryItem;

import kotlin.jvm.functions.Function2;
import functions.ZeroArgFunction;

import base.Unit;

public final class ActionDispatcher implements ZeroArgFunction {

    // Selects which action invoke() performs.
    public final int kind;

    /**
     * Either a Function2 callback or a VirtualCardActions handler, depending on kind.
     */
    public final Object receiver;

    public final Object payload;

    public ActionDispatcher(Object receiver, int kind, Object payload) {
        this.kind = kind;
        this.receiver = receiver;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object payload = this.payload;
        Object receiver = this.receiver;
        // Kinds 0 and 1 need a Function2 receiver; any other kind needs VirtualCardActions. A
        // mismatched receiver or payload throws ClassCastException.
        switch (kind) {
            // Forwards the CategoryItem's value field as the second argument, not the item itself.
            case 0:
                ((Function2) receiver).invoke(ClipboardItemType.CATEGORY, ((CategoryItem) payload).value);
                return Unit.INSTANCE;
            // The payload must already be a String and is passed on unchanged.
            case 1:
                ((Function2) receiver).invoke(ClipboardItemType.COMPANY, (String) payload);
                return Unit.INSTANCE;
            default:
                int state = HomeVirtualCardUnregisteredWithoutCandidateView.defaultState;
                ((VirtualCardActions) receiver).onCardSelected((VirtualCardState.ActiveState.UnregisteredWithoutCandidateState) payload);
                return Unit.INSTANCE;
        }
    }
}
