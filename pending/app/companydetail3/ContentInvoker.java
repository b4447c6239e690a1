/*
 * Stores the arguments of one CompanyDetailInformation.showInformationContent call so that the
 * call can be replayed later as a (Composer, Integer) function. Each invoke runs the same content
 * call again with the stored modifier, content and callbacks, and with flags taken from the stored
 * changed mask.
 */
package app.companydetail3;

import androidx.compose.ui.Modifier;

import company.detail.CompanyState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import base.Unit;

import androidx.compose.runtime.Composer;

public final class ContentInvoker implements Function2 {
    public final Modifier modifier;
    public final CompanyState.ContentShown content;
    public final Function1 onEvent;
    public final Function2 onAction;
    public final int changed;

    public ContentInvoker(Modifier modifier, CompanyState.ContentShown contentShown, Function1 onEvent, Function2 onAction, int changed) {
        this.modifier = modifier;
        this.content = contentShown;
        this.onEvent = onEvent;
        this.onAction = onAction;
        this.changed = changed;
    }

    /**
     * The Integer argument is only null-checked through getClass, which throws
     * NullPointerException on null. The flags actually passed on come from the stored changed
     * field.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The OR sets the lowest bit of the stored mask, and updateChangedFlags then adjusts it
        // before the replayed call receives it.
        CompanyDetailInformation.showInformationContent(this.modifier, this.content, this.onEvent, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
