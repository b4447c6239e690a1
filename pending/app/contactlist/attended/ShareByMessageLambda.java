/*
 * Maps a kind number to a result through a four-way switch. Cases 0, 1 and 2, and any other value,
 * all end at the same return.
 */
package app.contactlist.attended;

import com.welrerio.feature.sharebymessage.ShareByMessageActivity;

/**
 * Every kind returns the same value Unit, so invoking this has no visible result.
 */
public final class ShareByMessageLambda implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;

    public ShareByMessageLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            default:
                int value = ShareByMessageActivity.DEFAULT_VALUE;
                return kotlin.Unit.INSTANCE;
        }
    }
}
