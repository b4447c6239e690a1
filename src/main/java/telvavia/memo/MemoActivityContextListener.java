package telvavia.memo;

import app.dispatch3.j_2;

import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity;

public final class MemoActivityContextListener
implements d.b_2 {
    public final BaseMemoActivity activity;

    public MemoActivityContextListener(BaseMemoActivity baseMemoActivity) {
        this.activity = baseMemoActivity;
    }

    /**
     * The injected flag limits injection to one run even if this callback fires again. The cast
     * succeeds only for VallaNixMemoActivity; other subclasses throw
     * ClassCastException.
     */
    @Override
    public final void a(j_2 context) {
        BaseMemoActivity baseMemoActivity = this.activity;
        if (!baseMemoActivity.injected) {
            baseMemoActivity.injected = true;
            ((MemoActivityInjector) baseMemoActivity.B()).inject((VallaNixMemoActivity) baseMemoActivity);
        }
    }
}
