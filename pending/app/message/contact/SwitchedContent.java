package app.message.contact;

import androidx.compose.ui.Modifier;
import app.companysearch2.SkeletonRowKt;
import app.telvavia.inbox4.ShareStatusKt;

/**
 * Draws a composable that needs only a modifier, picked by kind: 0 gives
 * BulkEmailReviewRequestCard.separator, 1 gives SkeletonRowKt.skeletonRow, and any other value
 * gives ShareStatusKt.alreadyAddedBadge.
 */
public final class SwitchedContent implements ed0.p_2 {
    public final int changedFlags;
    public final int kind;
    public final Modifier modifier;

    public SwitchedContent(int changedFlags, int kind, Modifier modifier) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public final Object y(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int kind = this.kind;
        Modifier modifier = this.modifier;
        // Each branch passes the composer cast to v1.j_2 and changedFlags with bit 0 forced on. A
        // kind of 7, for instance, falls to the badge branch, and -1 does too.
        switch (kind) {
            case 0:
                BulkEmailReviewRequestCard.separator(modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            case 1:
                SkeletonRowKt.skeletonRow(modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
            default:
                ShareStatusKt.alreadyAddedBadge(modifier, (v1.j_2) composer, c4.c_2.A(this.changedFlags | 1));
                return pc0.b0_2.a;
        }
    }
}
