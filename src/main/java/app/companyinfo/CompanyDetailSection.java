package app.companyinfo;

import androidx.compose.ui.f_2;
import app.util6.CompanyName;
import app.company.detail2.ViewProperty;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Holds every argument of the detail scaffold and replays them to CompanyDetailSocScaffold on each
 * call to y.
 */
public final class CompanyDetailSection implements ed0.p_2 {
    public final f_2 modifier;
    public final CompanyName companyName;
    public final ViewProperty viewProperty;
    public final ed0.a_2 onEditClick;
    public final ed0.a_2 onShareClick;
    public final ed0.l_2 onTabSelect;
    public final ed0.l_2 onContactClick;
    public final ed0.l_2 onPersonClick;
    public final ed0.l_2 onLinkClick;
    public final ed0.a_2 onRetry;
    public final ed0.a_2 onRefresh;
    public final ed0.p_2 onMenuAction;
    public final ed0.a_2 onBackClick;
    public final ed0.a_2 onDismiss;
    public final ed0.p_2 onItemAction;
    public final int flags;
    public final int changedFlags;

    public CompanyDetailSection(f_2 modifier, CompanyName companyName, ViewProperty viewProperty, ed0.a_2 onEditClick, ed0.a_2 onShareClick, ed0.l_2 onTabSelect, ed0.l_2 onContactClick, ed0.l_2 onPersonClick, ed0.l_2 onLinkClick, ed0.a_2 onRetry, ed0.a_2 onRefresh, ed0.p_2 onMenuAction, ed0.a_2 onBackClick, ed0.a_2 onDismiss, ed0.p_2 onItemAction, int flags, int changedFlags) {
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
    public final Object y(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Argument order must match CompanyDetailSocScaffold, since adjacent callbacks share types
        // and a swap would still compile. flags gets its lowest bit set, and changedFlags passes
        // as stored.
        CompanySocScreenKt.CompanyDetailSocScaffold(this.modifier, this.companyName, this.viewProperty, this.onEditClick, this.onShareClick, this.onTabSelect, this.onContactClick, this.onPersonClick, this.onLinkClick, this.onRetry, this.onRefresh, this.onMenuAction, this.onBackClick, this.onDismiss, this.onItemAction, composer, c4.c_2.A(this.flags | 1), c4.c_2.A(this.changedFlags));
        return Unit.a;
    }
}
