/*
 * Fills one memo row from a PersonDetailMemoSource and a position. It shows the owner's name, the
 * department in parentheses and the memo text of the memo at that index. A tap on the root layout
 * records a MemoClickEvent and posts that memo to memoDetailEvent. Setters mark which input
 * changed as a bit in dirtyFlags and request a rebind, and executeBindings later takes and clears
 * those bits under the object's lock. The click listener is attached only on a full invalidation,
 * which the constructor starts.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.MemoClickEvent;
import callback.ClickCallback;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonDetailMemoSource;
import com.welrerio.R;
import com.welrerio.domain.entity.PersonMemo;

import java.util.List;

public final class PersonMemoBindingImpl extends PersonMemoBinding implements ClickCallback.ClickHandler {

  /**
   * userIcon is located by its id and placed in slot 4 of the array that mapBindings fills; slots
   * 0 to 3 are the views whose tags the constructor clears.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.userIcon, 4);
  }

  public final ConstraintLayout rootLayout;

  /**
   * Bit 1 marks a new position, bit 2 a new viewModel and bit 4 a full invalidation; -1 sets every
   * bit.
   */
  public long dirtyFlags = -1L;

  public PersonMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private PersonMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots hold memoText at 1, ownerNameText at 2 and departmentText at 3, so the casts must
    // match the order in which the base constructor takes them.
    super(bindingComponent, root,
        (TextView) bindings[3],
        (TextView) bindings[1],
        (ImageView) bindings[4],
        (TextView) bindings[2]);
    departmentText.setTag(null);
    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    memoText.setTag(null);
    ownerNameText.setTag(null);
    setRootTag(root);
    // This is created before invalidateAll so the listener exists when the first binding pass
    // attaches it under bit 4.
    clickListener = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the flags in one locked step means a setter that runs during binding
    // sets its bit again and gets another pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer position = this.position;
    String memoOwnerNameString = null;
    String memoOwnerDeptString = null;
    PersonDetailMemoSource viewModel = this.viewModel;

    String memoSnipetString = null;
    if ((dirtyFlags & 7) != 0) {
      // A null position unboxes to 0, so the first memo is read; the index must lie inside the
      // list.
      int positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);

      if (viewModel != null) {
        // read memos.getValue()
        List<PersonMemo> memosGet = (List<PersonMemo>) viewModel.memos.d();

        if (memosGet != null) {
          // read memos.getValue().get(positionInt).memo
          memoSnipetString = memosGet.get(positionInt).getMemo();
        }

        List<PersonMemo> memosGet1 = (List<PersonMemo>) viewModel.memos.d();

        if (memosGet1 != null) {
          // read memos.getValue().get(positionInt).owner.departmentName
          String memosGetPositionIntOwnerDepartmentName =
              memosGet1.get(positionInt).getOwner().getDepartmentName();

          // An empty department name gives an empty string; for example "Design" is shown as
          // "(Design)".
          boolean hasMemoOwnerDept = memosGetPositionIntOwnerDepartmentName.length() > 0;
          memoOwnerDeptString = "(" + memosGetPositionIntOwnerDepartmentName + ")";
          if(!hasMemoOwnerDept){
            memoOwnerDeptString = "";
          }
        }

        List<PersonMemo> memosGet2 = (List<PersonMemo>) viewModel.memos.d();

        if (memosGet2 != null) {
          // read memos.getValue().get(positionInt).owner.userName
          memoOwnerNameString = memosGet2.get(positionInt).getOwner().getUserName();
        }
      }
    }
    // Only invalidateAll sets bit 4, so changing position or viewModel does not reattach the
    // listener.
    if ((dirtyFlags & 4) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
    // Mask 7 covers all three bits; when viewModel or its list is null, the three views receive
    // null.
    if ((dirtyFlags & 7) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departmentText, memoOwnerDeptString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.memoText, memoSnipetString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerNameText, memoOwnerNameString);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      // These ids match the ones that setPosition and setViewModel pass to notifyPropertyChanged;
      // any other id returns false.
      case 52: {
        setPosition((java.lang.Integer) variable);
        return true;
      }
      case 122: {
        setViewModel((PersonDetailMemoSource) variable);
        return true;
      }
    }
    return false;
  }

  @Override
  public void setPosition(java.lang.Integer position) {
    this.position = position;
    synchronized (this) {
      dirtyFlags |= 1;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  @Override
  public void setViewModel(PersonDetailMemoSource viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 2;
    }
    notifyPropertyChanged(122);
    requestRebind();
  }

  public final ClickCallback clickListener;

  @Override
  @SuppressWarnings("unchecked")
  public void onClick(int sourceId) {
    // localize variables for thread safety
    java.lang.Integer position = this.position;
    PersonDetailMemoSource viewModel = this.viewModel;

    if (viewModel != null) {
      // sourceId is ignored and the memo is looked up again at the current position; nothing
      // happens if viewModel or the list is null.
      int positionInt = androidx.databinding.ViewDataBinding.safeUnbox(position);
      List<PersonMemo> memosGet = (List<PersonMemo>) viewModel.memos.d();

      if (memosGet != null) {
        MemoClickEvent event = new MemoClickEvent();
        viewModel.eventTracker.track(event);
        // open the detail of the tapped memo
        viewModel.memoDetailEvent.setValue(new Event<>(memosGet.get(positionInt)));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
      }
    }
  }
}
