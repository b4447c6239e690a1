/*
 * Replays one of four composable calls, chosen by kind, with a stored modifier, two untyped
 * arguments and changed flags. invoke casts first and second to the types the chosen composable
 * needs, so whoever constructs it must pair kind with matching objects. The general constructor
 * accepts any kind. The four-argument constructor fixes kind 0 for ContactTypeSelector.
 */
package app.compose.wrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.welrerio.domain.constant.ContactType;

import app.companyinfo.ColumnItemsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import navigation.BizCardRegistrationScreenKt;
import app.telvavia.registration.FenlaViaViewProperty;
import scroll.ScrollItemList;
import shape.ShapeSpec;
import app.ui.visibility.SignInScreenKt;
import signinmodel.SignInViewModel;

public final class SwitchComposableWrapperA implements Function2 {
    // Selects which composable is called.
    public final int kind;
    public final Modifier modifier;
    /**
     * Its meaning depends on kind: a ContactType, SignInViewModel, FenlaViaViewProperty or
     * ShapeSpec.
     */
    public final Object first;
    /**
     * Paired with first, in the same kind order: a Function0, a Function1, a Function1 or a
     * ScrollItemList.
     */
    public final Object second;
    public final int changedFlags;

    public SwitchComposableWrapperA(int changedFlags, int kind, Modifier modifier, Object first, Object second) {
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
        Integer changed = (Integer) changedArg;
        // Kind 0 takes a ContactType and a Function0, kind 1 a SignInViewModel and a Function1,
        // kind 2 a FenlaViaViewProperty and a Function1. Any other kind calls
        // ColumnItems with a ShapeSpec and a ScrollItemList. A mismatch throws ClassCastException.
        switch (kind) {
            case 0: {
                changed.getClass();
                // Each branch rebuilds the flags the same way, from changedFlags with bit 0 set.
                // getClass and intValue both just throw on a null changed argument.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Here the modifier goes third, after the typed arguments, while kinds 1 and 2 put
                // it first.
                ContactTypeSelectorKt.ContactTypeSelector((ContactType) this.first, (Function0) this.second, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SignInScreenKt.SignInContent(this.modifier, (SignInViewModel) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                changed.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                BizCardRegistrationScreenKt.TelvaViaRegistrationScreen(this.modifier, (FenlaViaViewProperty) this.first, (Function1) this.second, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                changed.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Any kind outside 0 to 2, including a negative value, lands here.
                ColumnItemsKt.ColumnItems(this.modifier, (ShapeSpec) this.first, (ScrollItemList) this.second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds a kind-0 wrapper, so invoke always takes the ContactTypeSelector branch.
     */
    public SwitchComposableWrapperA(ContactType contactType, Function0 onClick, Modifier modifier, int changedFlags) {
        this.kind = 0;
        this.first = contactType;
        this.second = onClick;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }
}
