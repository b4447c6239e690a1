/*
 * Restart lambda for three composables that each take a modifier and one data value. Kind 0 reruns
 * FollowScreensKt.companyCard with a CompanyListItem, kind 1 reruns
 * CompanyDetailSectionsKt.UserIdText with a UserId, and any other kind reruns FeedComponents.Label
 * with a String.
 */
package app.companydetail2;

import com.welrerio.domain.entity.UserId;

public final class ModifierDataContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    public final androidx.compose.ui.Modifier modifier;
    public final Object data;
    public final int flags;

    /**
     * General constructor. The caller must pair kind with a data object of the matching type,
     * because invoke casts without checking and a mismatch throws ClassCastException on restart.
     */
    public ModifierDataContentLambda(int flags, int kind, androidx.compose.ui.Modifier modifier, Object data) {
        this.kind = kind;
        this.modifier = modifier;
        this.data = data;
        this.flags = flags;
    }

    /**
     * String-only constructor that fixes kind to 2, which lands in the default Label branch.
     */
    public ModifierDataContentLambda(int flags, androidx.compose.ui.Modifier modifier, String data) {
        this.kind = 2;
        this.modifier = modifier;
        this.flags = flags;
        this.data = data;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.graphics.color.CompanyListItem data = (app.graphics.color.CompanyListItem) this.data;
                // companyCard and Label take the flags first, while UserIdText takes them last.
                FollowScreensKt.companyCard(updated, modifier, data, composer);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UserId data = (UserId) this.data;
                CompanyDetailSectionsKt.UserIdText(modifier, data, composer, updated);
                return kotlin.Unit.INSTANCE;

            }
            default: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                String data = (String) this.data;
                app.home.feed.FeedComponents.Label(updated, modifier, data, composer);
                return kotlin.Unit.INSTANCE;

            }
        }

    }
}
