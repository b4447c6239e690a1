package app.companydetail2;

import com.welrerio.domain.entity.CompanyId;
import app.companydetail.ui.GaldaRiaState;

/**
 * Stores the arguments of one CompanyTelvaViaSectionKt.TelvaViaSectionHeader call and repeats it
 * from y.
 */
public final class CompanyNameHeaderContent implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final CompanyId companyId;
    public final GaldaRiaState galdaRiaState;
    public final kotlin.jvm.functions.Function1 onSearchClick;
    public final kotlin.jvm.functions.Function1 onTelvaViaClick;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onRetryClick;
    public final int changedFlags;

    /**
     * The four kotlin.jvm.functions.Function1 handlers are assigned by position, so their order must match
     * TelvaViaSectionHeader's parameter order.
     */
    public CompanyNameHeaderContent(androidx.compose.ui.Modifier modifier, CompanyId companyId, GaldaRiaState galdaRiaState, kotlin.jvm.functions.Function1 oneArgFunction, kotlin.jvm.functions.Function1 oneArgFunction2, kotlin.jvm.functions.Function1 oneArgFunction3, kotlin.jvm.functions.Function1 oneArgFunction4, int changed) {
        this.modifier = modifier;
        this.companyId = companyId;
        this.galdaRiaState = galdaRiaState;
        this.onSearchClick = oneArgFunction;
        this.onTelvaViaClick = oneArgFunction2;
        this.onItemClick = oneArgFunction3;
        this.onRetryClick = oneArgFunction4;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Bit 1 is always set on the stored flags before updateChangedFlags. For example, 0 becomes 1.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1 | this.changedFlags);
        CompanyTelvaViaSectionKt.TelvaViaSectionHeader(this.modifier, this.companyId, this.galdaRiaState, this.onSearchClick, this.onTelvaViaClick, this.onItemClick, this.onRetryClick, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
