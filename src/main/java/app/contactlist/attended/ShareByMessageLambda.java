package app.contactlist.attended;

import com.welrerio.feature.sharebymessage.ShareByMessageActivity;

/**
 * Every kind returns the same value pc0.b0_2.a, so invoking this has no visible result.
 */
public final class ShareByMessageLambda implements ed0.a_2 {
    public final int kind;

    public ShareByMessageLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return pc0.b0_2.a;
            case 1:
                return pc0.b0_2.a;
            case 2:
                return pc0.b0_2.a;
            default:
                int value = ShareByMessageActivity.DEFAULT_VALUE;
                return pc0.b0_2.a;
        }
    }
}
