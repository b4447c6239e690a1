/*
 * Captures a modifier, a content value and changed flags for one of three composables picked by
 * kind. Kind 0 draws a label text from a String, kind 1 a placeholder row in a Color, and any
 * other kind a maintenance error view with a retry callback. Each branch forces the lowest changed
 * bit before calling.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.feed.ui.ErrorContentKt;
import app.companydetail2.CompanyDetailSectionsKt;
import app.graphics.color.Color;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final int changed;

    public SectionLambda(int changed, int kind, Modifier modifier, Object content) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    /**
     * Shortcut that always builds the kind-0 label text.
     */
    public SectionLambda(int changed, Modifier modifier, String text) {
        this.kind = 0;
        this.content = text;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        switch (kind) {
            case 0:
                String text = (String) content;
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FollowingComponents.LabelText($changed, modifier, text, $composer);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 needs content to be a Color; anything else fails the cast.
                Color color = (Color) content;
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // PlaceholderRow takes the modifier first and the flags last, unlike the other two
                // calls here.
                CompanyDetailSectionsKt.PlaceholderRow(modifier, color, $composer, $changed);
                return Unit.INSTANCE;
            // Any other kind, negatives included, needs content to be a Function0 retry action.
            default:
                Function0 onRetry = (Function0) content;
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ErrorContentKt.MaintenanceErrorContent($changed, modifier, onRetry, $composer);
                return Unit.INSTANCE;
        }
    }
}
