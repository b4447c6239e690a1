/*
 * Binds a registration explanation screen with two buttons. Each button gets an
 * ActionClickListener built with this binding and a source id, and onClick maps id 1 to the item's
 * onCancel and id 2 to its onBack. The listeners are attached only on a full rebind (bit 0x4, set
 * by invalidateAll). setItem sets 0x1, which changes no view, because onClick reads mItem at click
 * time. The constructor maps a twelve-slot array; it keeps the layout and two buttons as fields
 * and the image, texts and guidelines as locals.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import callback.ActionClickListener;
import virtualcard.candidate.VirtualCardCandidateStore;
import com.welrerio.R;
import virtualcard4.VirtualCardActions;

public final class VirtualCardViewNewRegistrationNotShowCandidateBinding extends ActionButtonsBaseBinding implements ActionClickListener.Listener {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 11 are found by view id; slots 0 to 2, the layout and the two buttons, come from
    // binding tags.
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.explanationText, 4);
    sViewsWithIds.put(R.id.subExplanationText, 5);
    sViewsWithIds.put(R.id.guidelineStart16, 6);
    sViewsWithIds.put(R.id.guidelineEnd16, 7);
    sViewsWithIds.put(R.id.guidelineStart80, 8);
    sViewsWithIds.put(R.id.guidelineEnd80, 9);
    sViewsWithIds.put(R.id.guidelineTop, 10);
    sViewsWithIds.put(R.id.guidelineBottom, 11);
  }

  public final ActionClickListener mStartListener;
  public final ActionClickListener mEndListener;

  public long mDirtyFlags = -1L;

  public VirtualCardViewNewRegistrationNotShowCandidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private VirtualCardViewNewRegistrationNotShowCandidateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[1]
        , (ConstraintLayout) bindings[0], (Button) bindings[2]
        );
    TextView explanationText = (TextView) bindings[4];
    Guideline guidelineBottom = (Guideline) bindings[11];
    Guideline guidelineEnd16 = (Guideline) bindings[7];
    Guideline guidelineEnd80 = (Guideline) bindings[9];
    Guideline guidelineStart16 = (Guideline) bindings[6];
    Guideline guidelineStart80 = (Guideline) bindings[8];
    Guideline guidelineTop = (Guideline) bindings[10];
    ImageView image = (ImageView) bindings[3];
    TextView subExplanationText = (TextView) bindings[5];
    this.firstButton.setTag(null);
    this.buttonLayout.setTag(null);
    this.secondButton.setTag(null);
    setRootTag(root);
        // Source ids 2 and 1 are the ones onClick switches on. The listeners are made before
        // invalidateAll so that the first bind attaches non-null objects.
        mStartListener = new ActionClickListener(this, 2);
        mEndListener = new ActionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    if (78 == variableId) {
      setItem((VirtualCardActions) variable);
    }
    else if (18 == variableId) {
      VirtualCardCandidateStore Store = (VirtualCardCandidateStore) variable;
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public final void setItem(VirtualCardActions Item) {
    // Only the field and a notification change. Because click handling reads mItem later, a new
    // item takes effect on the next click without a rebind.
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
            // firstButton gets mEndListener (id 1, onCancel) and secondButton gets mStartListener
            // (id 2, onBack).
            this.firstButton.setOnClickListener(mEndListener);
            this.secondButton.setOnClickListener(mStartListener);
    }
  }

  @Override
  public final void onClick(int sourceId) {
    VirtualCardActions item = mItem;
    boolean itemJavaLangObjectNull = false;



    // A null item makes a click do nothing.
    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {
      // Ids other than 1 and 2 match no case and do nothing.
      switch(sourceId) {
        case 1: {
          item.onCancel();
          break;
        }
        case 2: {
          item.onBack();
          break;
        }
      }
    }
  }
}
