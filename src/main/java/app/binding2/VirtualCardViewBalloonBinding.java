/*
 * Binds the balloon view, which takes no data. The icon and the text are found by id,
 * invalidateAll sets one pending bit, and executeBindings only clears it. sViewsWithIds lists
 * seven view ids with the slots 1 to 7.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;

public final class VirtualCardViewBalloonBinding extends BaseBalloonMessageBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.messageContainer, 1);
    sViewsWithIds.put(R.id.balloonText, 2);
    sViewsWithIds.put(R.id.cancelButton, 3);
    sViewsWithIds.put(R.id.guideLineStart, 4);
    sViewsWithIds.put(R.id.guideLineEnd, 5);
    sViewsWithIds.put(R.id.guideLineTop, 6);
    sViewsWithIds.put(R.id.guideLineBottom, 7);
  }

  public long mDirtyFlags;

  /** The views are looked up by id in the inflated root: the cancel icon and the balloon text. */
  public VirtualCardViewBalloonBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
    // findViewById returns null when the layout lacks an id, and that null is kept in the final
    // field.
    this(root, (ImageView) root.findViewById(R.id.cancelButton), (TextView) root.findViewById(R.id.balloonText),
        bindingComponent);
    // setRootTag ties this binding to the root; invalidateAll then schedules the first pass, which
    // updates no view.
    setRootTag(root);
    invalidateAll();
  }

  public VirtualCardViewBalloonBinding(View root, ImageView iconImage, TextView messageText, androidx.databinding.DataBindingComponent bindingComponent) {
    super(root, iconImage
        , messageText, bindingComponent
        );
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is registered, so a field change never marks this binding dirty.
    return false;
  }

  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
