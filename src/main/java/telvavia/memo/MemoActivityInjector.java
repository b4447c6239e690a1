/*
 * Declares injection of a VallaNixMemoActivity's dependencies.
 */
package telvavia.memo;

import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity;

public interface MemoActivityInjector {
    void inject(VallaNixMemoActivity activity);
}
