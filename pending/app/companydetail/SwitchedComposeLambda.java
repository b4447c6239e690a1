/*
 * A Compose restart lambda shared by two composables and chosen by which constructor ran. Kind 0
 * replays CompanyInformation for a CompanyDetailState.ContentShown, and kind 1 replays
 * ShareholdersSection for a ShareholdersWithInformation. Both branches cast the composer argument,
 * derive changed flags from the stored flags with the lowest bit set, and return Unit. The model
 * and marker fields are stored under general types and cast back in each branch.
 */
package app.companydetail;

import androidx.compose.ui.Modifier;

import app.company.detail.CompanyDetailState;
import shareholder.ShareholdersWithInformation;
import app.company.shareholder.ShareholdersSection;

import base.FunctionBase;
import base.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SwitchedComposeLambda implements Function2 {
    public final Object model;
    public final Modifier modifier;
    public final Function1 content;
    /**
     * Held as FunctionBase so it can carry either the Function2 of kind 0 or the Function1 of kind
     * 1.
     */
    public final FunctionBase marker;
    public final int flags;
    /**
     * Set only by the constructors, to 1 by the shareholders constructor and to 0 by the
     * content-shown one. invoke treats any value other than 0 as the shareholders branch.
     */
    public final int kind;

    public SwitchedComposeLambda(Modifier modifier, ShareholdersWithInformation model, Function1 content, Function1 marker, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.model = model;
        this.content = content;
        this.marker = marker;
        this.flags = flags;
    }

    public SwitchedComposeLambda(CompanyDetailState.ContentShown model, Function1 content, Modifier modifier, Function2 marker, int flags) {
        // The content-shown constructor sets kind 0. Its marker is a Function2.
        this.kind = 0;
        this.model = model;
        this.content = content;
        this.modifier = modifier;
        this.marker = marker;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Composer typedComposer = (Composer) composer;
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                CompanyDetailState.ContentShown model = (CompanyDetailState.ContentShown) this.model;
                Modifier modifier = this.modifier;
                FunctionBase marker = this.marker;
                // This cast holds only because kind 0 comes from the constructor that takes a
                // Function2 marker.
                Function2 stateChangedFunction = (Function2) marker;
                // content is passed second here, between model and modifier, matching the
                // content-shown constructor's parameter order.
                app.companydetail.CompanyInformationKt.CompanyInformation(model, content, modifier,
                        stateChangedFunction, typedComposer, changedFlags);
                return Unit.INSTANCE;
            // kind 1: marker was passed as a Function1, so this cast holds. model is a
            // ShareholdersWithInformation.
            default:
                Composer sectionComposer = (Composer) composer;
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 data = this.content;
                FunctionBase sectionMarker = this.marker;
                Function1 actionFunction = (Function1) sectionMarker;
                // The argument order differs from kind 0: modifier comes first, then model,
                // content and the Function1 marker.
                ShareholdersSection.ShareholdersSection(this.modifier, (ShareholdersWithInformation) this.model,
                        data, actionFunction, sectionComposer, sectionFlags);
                return Unit.INSTANCE;
        }
    }
}
