package telvavia.memo;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity;

public final class MemoActivityContextListener
implements OnContextAvailableListener {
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
    public final void onContextAvailable(Context context) {
        BaseMemoActivity baseMemoActivity = this.activity;
        if (!baseMemoActivity.injected) {
            baseMemoActivity.injected = true;
            ((MemoActivityInjector) baseMemoActivity.generatedComponent()).inject((VallaNixMemoActivity) baseMemoActivity);
        }
    }
}
