/*
 * The Composer arrives as the first invoke argument and is cast, and the second argument is
 * ignored. The flag word stored at construction gains bit 1 before updateChangedFlags, so a stored
 * 4 is sent as 5. The three handlers are forwarded in the same order they were stored.
 */
package app.companydetail2;

import app.companydetail.ui.GaldaRiaState;

/**
 * Stores the arguments of one TelvaViaSectionContent call for a shown list and repeats it from y.
 */
public final class CompanyDetailCardContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The field type admits only the ListShown case of GaldaRiaState, not the state as a whole.
     */
    public final GaldaRiaState.ListShown listShown;
    public final kotlin.jvm.functions.Function1 onTelvaViaClick;
    public final kotlin.jvm.functions.Function1 onNextPage;
    public final kotlin.jvm.functions.Function1 onRetryClick;
    public final int changedFlags;

    /**
     * The three kotlin.jvm.functions.Function1 handlers are assigned by position. onNextPage sits between the click and
     * retry handlers.
     */
    public CompanyDetailCardContent(androidx.compose.ui.Modifier modifier, GaldaRiaState.ListShown listShown, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function1 oneArgFunction3, int changed) {
        this.modifier = modifier;
        this.listShown = listShown;
        this.onTelvaViaClick = oneArgFunction;
        this.onNextPage = oneArgFunction2;
        this.onRetryClick = oneArgFunction3;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A Composer is required here. Any other first argument makes the cast throw
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The Composer and the updated flags go last, after the five stored values.
        CompanyTelvaViaSectionKt.TelvaViaSectionContent(this.modifier, this.listShown, this.onTelvaViaClick, this.onNextPage, this.onRetryClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
