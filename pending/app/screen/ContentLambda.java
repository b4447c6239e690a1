/*
 * Captures a modifier, a content value and changed flags for one of four small composables, chosen
 * by kind, and calls it again when invoked with a Composer. Kinds 0, 1 and 2 need content to be a
 * String and render a title text, a section title or an error message. The default needs a
 * Function0 and renders an action row. The second constructor fixes kind to 0, so it always builds
 * a title text.
 */
package app.screen;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import errors.ErrorMessageKt;
import app.companydetail2.CompanyDetailSectionsKt;
import sections.SectionTitlesKt;

public final class ContentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object content;
    public final int changed;

    public ContentLambda(int changed, int kind, Modifier modifier, Object content) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) o2;
        // Each branch computes its flags from the stored changed value with the lowest bit forced
        // on; the int passed as o2 is overwritten.
        switch (kind) {
            case 0:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // A content that is not a String fails this cast with ClassCastException.
                String title = (String) content;
                FollowingComponents.TitleText($changed, modifier, title, $composer);
                return Unit.INSTANCE;
            case 1:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SectionTitlesKt.SectionTitle($changed, modifier, (String) content, $composer);
                return Unit.INSTANCE;
            case 2:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ErrorMessageKt.ErrorMessage($changed, modifier, (String) content, $composer);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2, negative values included, renders ActionRow and needs
            // a Function0.
            default:
                $changed = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                CompanyDetailSectionsKt.ActionRow($changed, modifier, (Function0) content, $composer);
                return Unit.INSTANCE;
        }
    }

    /**
     * Same as the four-argument constructor called with kind 0 and text as content.
     */
    public ContentLambda(int changed, Modifier modifier, String text) {
        this.kind = 0;
        this.content = text;
        this.modifier = modifier;
        this.changed = changed;
    }
}
