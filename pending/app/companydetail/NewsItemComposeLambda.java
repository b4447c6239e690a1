/*
 * A Compose restart lambda that redraws an InformationCard from eleven captured values: a
 * modifier, six strings, an Option link, two Function1 callbacks and the caller's flags. Each
 * invoke casts its first argument to Composer, derives changed flags from the stored flags,
 * forwards the other captured values and returns Unit.
 */
package app.companydetail;

import androidx.compose.ui.Modifier;

import base.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import option.Option;

public final class NewsItemComposeLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String department;
    public final String position;
    public final Option link;
    public final String email;
    public final String phone;
    public final int flags;
    public final Function1 onClick;
    public final Function1 onLongClick;

    /**
     * The constructor order (email, phone, then link) matches the InformationCard call. The field
     * declaration order differs because link is declared before email.
     */
    public NewsItemComposeLambda(Modifier modifier, String title, String subtitle, String department, String position, String email, String phone, Option link, Function1 onClick, Function1 onLongClick, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.department = department;
        this.position = position;
        this.email = email;
        this.phone = phone;
        this.link = link;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer typedComposer = (Composer) composer;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        InformationCardKt.InformationCard(this.modifier, this.title, this.subtitle, this.department,
                this.position, this.email, this.phone, this.link, this.onClick, this.onLongClick, typedComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
