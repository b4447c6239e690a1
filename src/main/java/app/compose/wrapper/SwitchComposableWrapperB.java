/*
 * Chooses between three composables by kind and replays the chosen one with a stored modifier and
 * two untyped arguments. Kind 0 calls MemoEditor with a String and a Function0, and kind 1 calls
 * CompanyHeader. Every other kind calls MemberCard with a CompanyFamiliarUserItem and a Function1.
 * A mismatched object throws ClassCastException.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welrerio.domain.entity.WelrerioOrganizationCode;

import app.companydetail2.CompanyDetailSectionsKt;
import app.companysearch2.CompanyHeaderKt;
import app.companydetail.ui.CompanyFamiliarUserItem;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchComposableWrapperB implements Function2 {
    // Selects which composable is called.
    public final int kind;
    public final Modifier modifier;
    public final Object first;
    /**
     * Declared as Object. The general constructor only accepts a kotlin Function here, while the
     * four-argument constructor stores an organization code.
     */
    public final Object second;
    public final int changedFlags;

    public SwitchComposableWrapperB(Modifier modifier, Object first, Function second, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind) {
            case 0: {
                // Every branch derives the same flags; only MemoEditor also receives an extra
                // trailing 0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MemoEditorKt.MemoEditor(this.modifier, (String) this.first, (Function0) this.second, composer, flags, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // CompanyHeader takes second before first: the organization code, then the name.
                CompanyHeaderKt.CompanyHeader((WelrerioOrganizationCode) this.second, (String) this.first, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                CompanyDetailSectionsKt.MemberCard(this.modifier, (CompanyFamiliarUserItem) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 1 and stores the code in second and the name in first, which is the layout the
     * kind-1 branch reads.
     */
    public SwitchComposableWrapperB(WelrerioOrganizationCode organizationCode, String name, Modifier modifier, int changedFlags) {
        this.kind = 1;
        this.second = organizationCode;
        this.first = name;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
