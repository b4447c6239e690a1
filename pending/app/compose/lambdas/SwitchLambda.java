/*
 * Replays one of two composable calls chosen by $switch$field: 0 replays showHeaderText with
 * $items as a String, and every other value, such as 1 or -5, replays
 * CompanyInfoSections.ItemListBlock with $items as an ArrayList. $items is held as Serializable, a
 * type that both String and ArrayList implement.
 */
package app.compose.lambdas;

import androidx.compose.ui.Modifier;

import app.company.info.CompanyInfoSections;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.util.ArrayList;


import androidx.compose.runtime.Composer;

public final class SwitchLambda implements Function2 {
    /**
     * Its runtime class must match the selector: a list paired with 0, or a String paired with any
     * other value, throws ClassCastException, but only once invoke runs.
     */
    public final Serializable $items;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $switch$field;

    public SwitchLambda(Serializable obj, Modifier modifier, int i, int i2) {
        this.$switch$field = i2;
        this.$items = obj;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$switch$field;
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                MiteTraListScreenKt.showHeaderText(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$modifier, (String) this.$items, composer);
                return kotlin.Unit.INSTANCE;
            default:
                num.intValue();
                CompanyInfoSections.ItemListBlock((ArrayList) this.$items, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
