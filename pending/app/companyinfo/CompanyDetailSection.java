package app.companyinfo;

import androidx.compose.ui.Modifier;
import app.model2.CompanyName;
import app.company.detail2.ViewProperty;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Holds every argument of the detail scaffold and replays them to CompanyDetailSocScaffold on each
 * call to y.
 */
public final class CompanyDetailSection implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final CompanyName companyName;
    public final ViewProperty viewProperty;
    public final kotlin.jvm.functions.Function0 onEditClick;
    public final kotlin.jvm.functions.Function0 onShareClick;
    public final kotlin.jvm.functions.Function1 onTabSelect;
    public final kotlin.jvm.functions.Function1 onContactClick;
    public final kotlin.jvm.functions.Function1 onPersonClick;
    public final kotlin.jvm.functions.Function1 onLinkClick;
    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onRefresh;
    public final kotlin.jvm.functions.Function2 onMenuAction;
    public final kotlin.jvm.functions.Function0 onBackClick;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function2 onItemAction;
    public final int flags;
    public final int changedFlags;

    public CompanyDetailSection(Modifier modifier, CompanyName companyName, ViewProperty viewProperty, kotlin.jvm.functions.Function0 onEditClick, kotlin.jvm.functions.Function0 onShareClick, kotlin.jvm.functions.Function1 onTabSelect, kotlin.jvm.functions.Function1 onContactClick, kotlin.jvm.functions.Function1 onPersonClick, kotlin.jvm.functions.Function1 onLinkClick, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onRefresh, kotlin.jvm.functions.Function2 onMenuAction, kotlin.jvm.functions.Function0 onBackClick, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function2 onItemAction, int flags, int changedFlags) {
        this.modifier = modifier;
        this.companyName = companyName;
        this.viewProperty = viewProperty;
        this.onEditClick = onEditClick;
        this.onShareClick = onShareClick;
        this.onTabSelect = onTabSelect;
        this.onContactClick = onContactClick;
        this.onPersonClick = onPersonClick;
        this.onLinkClick = onLinkClick;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onMenuAction = onMenuAction;
        this.onBackClick = onBackClick;
        this.onDismiss = onDismiss;
        this.onItemAction = onItemAction;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match CompanyDetailSocScaffold, since adjacent callbacks share types
        // and a swap would still compile. flags gets its lowest bit set, and changedFlags passes
        // as stored.
        CompanySocScreenKt.CompanyDetailSocScaffold(this.modifier, this.companyName, this.viewProperty, this.onEditClick, this.onShareClick, this.onTabSelect, this.onContactClick, this.onPersonClick, this.onLinkClick, this.onRetry, this.onRefresh, this.onMenuAction, this.onBackClick, this.onDismiss, this.onItemAction, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags));
        return Unit.INSTANCE;
    }
}
