package app.companydetail2;

/**
 * Restart lambda with two untyped slots. For kind 0 they are cast to option.Option and d2.a_2, and for
 * any other kind to ImageRequest and Modifier.
 */
public final class DualContentLambda implements kotlin.jvm.functions.Function2 {
    // Selects which composable this restart lambda calls again.
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks first and second against kind here. A mismatch surfaces as ClassCastException
     * at recomposition.
     */
    public DualContentLambda(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) changed).getClass();
        switch (kind) {
            case 0: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                yf0.j0_2.b((option.Option) this.first, (d2.a_2) second, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.feed.ui.TelvaViaImageKt.TelvaViaImage((app.telvavia.cache.ImageRequest) this.first, (androidx.compose.ui.Modifier) second, composer, updated);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
