/*
 * Wraps a function and a source object as a no-argument action that calls the function in a way
 * chosen by kind, then returns kotlin.Unit. Kinds 0 and 1 and the default branch each pass target
 * one value taken from source. Kind 2 instead runs target and then source, each with no arguments.
 */
package app.message.contact;

import search.ui.CompanyListItem;
import app.handlers.DispatchedAction;
import app.chat.history.MentionSummary;

public final class ActionDispatcher implements functions.ZeroArgFunction {

    // selects how target and source are combined
    public final int    kind;

    public final core.Function target;
    public final Object source;

    public ActionDispatcher(core.Function target, Object source, int kind) {
        this.kind = kind;
        this.target   = target;
        this.source   = source;
    }



    @Override
    public final Object invoke() {
        switch (kind) {

            // source must be a MentionSummary.Multiple, and only its mentionedUsers is passed on;
            // any other MentionSummary throws ClassCastException here.
            case 0: {
                ((kotlin.jvm.functions.Function1) target).invoke(
                        ((MentionSummary.Multiple) (MentionSummary) source).mentionedUsers
                );
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ((kotlin.jvm.functions.Function1) target).invoke(
                        (CompanyListItem) source
                );
                return kotlin.Unit.INSTANCE;
            }
            // target runs first, so if it throws, source is never run.
            case 2: {
                ((functions.ZeroArgFunction) target).invoke();
                ((DispatchedAction) source).invoke();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((kotlin.jvm.functions.Function1) target).invoke(
                        ((app.promotion2.PromotionViewProperty.InAppPromotionViewProperty) source)
                                .inAppPromotionType
                );
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
