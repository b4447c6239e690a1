/*
 * Binds a card view whose click selects one entry of the view model's bizCards list. The only view
 * work is installing the click listener, triggered by the 0x4 bit that invalidateAll() sets. The
 * setters store imageResId and the PersonDetailViewModel without binding them to any view. onClick
 * reads both when the card is clicked and uses imageResId as an index into bizCards. For a valid
 * index it tracks a LookFeatureEvent through the model's analytics and then sets cardSelected to
 * the chosen card wrapped in an Event. The setter bits 0x1 and 0x2 only schedule a pass that
 * clears them.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.event.LookFeatureEvent;
import app.callback.ClickCallback;
import app.persondetail.ui.Event;
import com.welrerio.R;
import com.welrerio.domain.entity.OwnPersonTelvaVia;
import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel;

import java.util.List;

public final class PersonTelvaViaBinding extends ImageBinding implements ClickCallback.ClickHandler {

  /**
   * Passed to the ClickCallback constructor along with this handler.
   */
  private static final int index = 1;

  /**
   * Only the image view is found by id (slot 2). Slot 0 is the root ConstraintLayout and slot 1
   * the card.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.telvaViaImageView, 2);
  }

  /**
   * Every bit is set until the constructor's invalidateAll() call replaces the value with 0x4 alone.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final CardView cardView;

  @Nullable
  public final ClickCallback clickHandler;

  public PersonTelvaViaBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree under root and fills a 3-slot array from view tags and
    // sViewsWithIds.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PersonTelvaViaBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The image view in slot 2 goes to the ImageBinding constructor.
    super(bindingComponent, root, (ImageView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.cardView = (CardView) bindings[1];
    // Clearing the tag removes the marker that mapBindings used to place this view in its slot.
    this.cardView.setTag(null);
    // Stores this binding as the root's tag so it can be looked up from the view.
    setRootTag(root);
    clickHandler = new ClickCallback(this, index);
    // Runs after clickHandler is assigned, so the 0x4 pass in executeBindings() installs a non-null listener.
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock means a setter that runs during the pass sets bits for
      // the next pass instead of losing them.
      mDirtyFlags = 0;
    }
    // Only the 0x4 bit from invalidateAll() touches a view. The setter bits 0x1 and 0x2 are just
    // cleared, because onClick reads the variables when the card is clicked.
    if ((dirtyFlags & 0x4L) != 0) {
      this.cardView.setOnClickListener(clickHandler);
    }
  }

  @Override
  public final void onClick(int index) {
    // localize variables for thread safety
    Integer imageResId = this.imageResId;
    PersonDetailViewModel personDetail = mPersonDetail;
    // With no model or no position set, a click does nothing.
    if (personDetail != null && imageResId != null) {
      // imageResId is unboxed and used as a list index, not as a resource.
      int position = imageResId;
      List<OwnPersonTelvaVia> personDetailBizCards = personDetail.bizCards;
      // Example: with 3 cards, a value of 2 selects the third card and a value of 3 does nothing.
      // A null list also does nothing.
      if (personDetailBizCards != null && personDetailBizCards.size() > position) {
        OwnPersonTelvaVia curCard = personDetailBizCards.get(position);
        LookFeatureEvent event = new LookFeatureEvent();
        personDetail.analytics.track(event);
        // A new Event is built on each click, so two clicks on the same card produce two distinct
        // objects.
        personDetail.cardSelected.setValue(new Event<>(curCard));
      }
    }
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 52 and 122 must match the ids the setters pass to notifyPropertyChanged(); any other id returns false.
    if (52 == variableId) {
      setImageResId((Integer) variable);
    }
    else if (122 == variableId) {
      setPersonDetail((PersonDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setImageResId(@Nullable Integer ImageResId) {
    // Stores the value in the ImageBinding field that onClick reads, then sets 0x1 and schedules a
    // pass.
    this.imageResId = ImageResId;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

  @Override
  public final void setPersonDetail(@Nullable PersonDetailViewModel PersonDetail) {
    // The model is read only at click time. The 0x2 bit just schedules a clearing pass.
    this.mPersonDetail = PersonDetail;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(122);
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // The flags never start at 0 (-1, then 0x4), so this returns true from construction until
      // the first executeBindings().
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any setter bits are dropped. executeBindings() ignores those
        // bits anyway.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    // No observable fields are registered, so no field change is handled.
    return false;
  }
  /* flag mapping
      flag 0 (0x1L): imageResId
      flag 1 (0x2L): personDetail
      flag 2 (0x4L): null
    flag mapping end*/
}
