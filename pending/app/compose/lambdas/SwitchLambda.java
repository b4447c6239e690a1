package app.compose.lambdas;

import androidx.compose.ui.f_2;

import app.company.info.CompanyInfoSections;

import c4.c_2;

import ed0.p_2;

import java.io.Serializable;
import java.util.ArrayList;

import pc0.b0_2;

import v1.j_2;

/**
 * One class serves two calls. If $switch$field is 0 it calls showHeaderText; any other value calls
 * CompanyInfoSections.ItemListBlock.
 */
public final class SwitchLambda implements p_2 {
    /**
     * Typed as Serializable because it holds a String for case 0 and an ArrayList otherwise. A
     * mismatch throws ClassCastException only when y runs.
     */
    public final Serializable $items;
    public final f_2 $modifier;
    public final int $$changed;
    public final int $switch$field;

    public SwitchLambda(Serializable obj, f_2 modifier, int i, int i2) {
        this.$switch$field = i2;
        this.$items = obj;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object y(Object obj, Object obj2) {
        int i = this.$switch$field;
        j_2 composer = (j_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Here the flags come first and the composer last, the reverse of ItemListBlock
                // below.
                MiteTraListScreenKt.showHeaderText(c_2.A(this.$$changed | 1), this.$modifier, (String) this.$items, composer);
                return b0_2.a;
            default:
                num.intValue();
                CompanyInfoSections.ItemListBlock((ArrayList) this.$items, this.$modifier, composer, c_2.A(this.$$changed | 1));
                return b0_2.a;
        }
    }
}
