/*
 * Restart lambda serving two composables, chosen by the constructor that built it. The
 * FamiliarUsersShown constructor sets kind 0 and reruns
 * CompanyDetailSectionsKt.FamiliarUsersSection, while the String constructor sets kind 1 and
 * reruns FeedComponents.ActionButton. The shared data and action fields are untyped and cast back
 * in invoke. This stays consistent because each constructor fixes kind together with matching
 * argument types.
 */
package app.companydetail2;

public final class KindedContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    public final Object data;
    /**
     * Typed as kotlin.Function so it can hold the Function1 of kind 0 or the Function0 of kind 1.
     */
    public final kotlin.Function action;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public KindedContentLambda(int flags, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function0 action, String data) {
        this.kind = 1;
        this.action = action;
        this.modifier = modifier;
        this.flags = flags;
        this.data = data;
    }

    public KindedContentLambda(androidx.compose.ui.Modifier modifier, app.companydetail.ui.FamiliarUsersState.FamiliarUsersShown data, kotlin.jvm.functions.Function1 action, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.data = data;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        Integer changedValue = (Integer) changed;
        switch (kind) {
            case 0: {
                // Both branches only unbox or null-check the changed argument; the mask comes from
                // the stored flags.
                changedValue.getClass();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.companydetail.ui.FamiliarUsersState.FamiliarUsersShown data = (app.companydetail.ui.FamiliarUsersState.FamiliarUsersShown) this.data;
                kotlin.jvm.functions.Function1 action = (kotlin.jvm.functions.Function1) this.action;
                CompanyDetailSectionsKt.FamiliarUsersSection(modifier, data, action, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changedValue.intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String data = (String) this.data;
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.action;
                // ActionButton takes the flags first and the label last, an order different from
                // FamiliarUsersSection.
                app.home.feed.FeedComponents.ActionButton(updated, modifier, action, data, composer);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
