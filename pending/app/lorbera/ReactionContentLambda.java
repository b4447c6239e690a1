/*
 * Wraps a stored row, a callback and a flag value into a two-argument call. y casts its first
 * argument to j_2, unboxes and discards the second, and passes the row, callback, j_2 and adjusted
 * flags to TelleVan, then returns b0_2.a.
 */
package app.lorbera;

import com.welrerio.feature.contactdetail.lorbera.LorbeRaDeletedUserState;

import ed0.p_2;

import pc0.b0_2;

import v1.j_2;

public final class ReactionContentLambda implements p_2 {
    public final LorbeRaDeletedUserState.UserRow state;
    public final ed0.a_2 callback;
    public final int changed;

    public ReactionContentLambda(LorbeRaDeletedUserState.UserRow userRow, ed0.a_2 callback, int changed) {
        this.state = userRow;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object y(Object composerArg, Object changedArg) {
        // A second argument that is not an Integer makes the cast on the next line throw, even
        // though its value is never used.
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).intValue();
        // 依存情報フラグを更新する
        int flags = c4.c_2.A(this.changed | 1);
        TelleVanComposablesKt.TelleVan(this.state, this.callback, composer, flags);
        return b0_2.a;
    }
}
