/*
 * Picks one of two composables by kind and calls it again when invoked with a Composer. Kind 0
 * draws a company avatar from a CompanyId, and any other kind draws a caption from a String.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.welrerio.domain.entity.CompanyId;
import app.home.feed.FeedComponents;

public final class ItemLambda implements Function2 {
    public final int kind;
    public final Object content;
    public final Modifier modifier;
    public final int changed;

    public ItemLambda(int changed, int kind, Modifier modifier, Object content) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        // content must match the kind, or the cast below fails with ClassCastException.
        switch (kind) {
            case 0:
                CompanyId companyId = (CompanyId) content;
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FollowingComponentsKt.CompanyAvatar(companyId, modifier, $composer, $changed);
                return Unit.INSTANCE;
            default:
                String copyText = (String) content;
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Caption takes the modifier before the text, while CompanyAvatar takes the id
                // first; both take the flags last.
                FeedComponents.Caption(modifier, copyText, $composer, $changed);
                return Unit.INSTANCE;
        }
    }
}
