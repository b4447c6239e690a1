/*
 * Binds a PersonContactViewModel to the person detail screen and routes its taps back to the view
 * model. Three Boolean LiveData values (content, note and create) decide which of these are
 * visible: the content container, the included error-with-retry layout, the shimmer, and the label
 * or message text. Setters and LiveData change handlers OR bits into mDirtyFlags under a lock and
 * request a rebind. executeBindings() later takes and clears those bits. It re-reads and
 * re-registers only the LiveData whose masks match, sets the matching views, then rebinds the
 * included layout. Click callbacks 1 to 3 end in onClick(), which acts only when a view model is
 * set.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.event.CompanyDetailEvent2;
import app.analytics.event.MemoEvent;
import app.callback.ClickCallback;
import app.persondetail.ui.Event;
import app.persondetail.ui.PersonContactViewModel;
import app.ui.clickabletext.ClipboardUtil;

import com.welrerio.R;

public final class PersonDetailFragmentBinding extends ShimmerBinding implements ClickCallback.ClickHandler {
  /**
   * The mapped bindings array has 12 slots; the root layout in slot 0 holds the included error
   * layout, which lands in slot 7.
   */
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
  /**
   * Views that carry an id but no binding expression are placed in these slots; slot 6 (shimmer)
   * reaches the base constructor as a plain View.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Setters and change handlers write it, and executeBindings() reads and zeroes it, each inside
   * synchronized (this).
   */
  public long mDirtyFlags = -1L;
  
  /**
   * Content container whose visibility executeBindings() sets from contentLive and createLive
   * together.
   */
  public final ConstraintLayout mboundView1;
  
  /**
   * Tapping this container fires mCallback9, handled as source id 1 in onClick().
   */
  public final ConstraintLayout mboundView2;
  
  /**
   * Source id 2, attached to copyText on the initial bind; mCallback11 below is source id 3,
   * handed to the included error layout as its click listener.
   */
  public final ClickCallback mCallback10;
  
  public final ClickCallback mCallback11;
  
  public final ClickCallback mCallback9;
  
  static {
    String[] includedLayoutFileNames = { "item_person_detail_error_with_retry_button" };
    sIncludes.setIncludes(0, includedLayoutFileNames, new int[] { 7 }, new int[] { R.layout.item_person_detail_error_with_retry_button });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shimmer, 6);
    sViewsWithIds.put(R.id.label, 8);
    sViewsWithIds.put(R.id.icon, 9);
    sViewsWithIds.put(R.id.create, 10);
    sViewsWithIds.put(R.id.recyclerView, 11);
  }
  
  public PersonDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree and returns the views and included bindings indexed as
    // sIncludes and sViewsWithIds describe.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  
  private PersonDetailFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base binding takes slots 3, 5, 7, 11, 6 and 4; slots 1 and 2 are kept in this class, and
    // slot 0 is the root LinearLayout.
    super(bindingComponent, root, (ConstraintLayout)bindings[3], (TextView)bindings[5], (ErrorWithRetryButtonBindingBase)bindings[7], (RecyclerView)bindings[11], (View)bindings[6], (TextView)bindings[4]);
    // All bits stay set only until invalidateAll() at the end of the constructor replaces them with the
    // initial-bind bit 0x20.
    this.mDirtyFlags = -1L;
    this.labelText.setTag(null);
    this.messageText.setTag(null);
    // The included error layout reports its changes to this binding.
    androidx.databinding.ViewDataBinding includedBinding = this.errorRetryBinding;
    if (includedBinding != null)
      setContainedBinding(includedBinding);
    ((LinearLayout)bindings[0]).setTag(null);
    this.mboundView1 = (ConstraintLayout)bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout)bindings[2];
    this.mboundView2.setTag(null);
    this.copyText.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from that view.
    setRootTag(root);
    this.mCallback10 = new ClickCallback(this, 2);
    this.mCallback11 = new ClickCallback(this, 3);
    this.mCallback9 = new ClickCallback(this, 1);
    // Must come after the callbacks are created, because the 0x20 bit makes executeBindings() attach mCallback9
    // to mCallback11 to their views.
    invalidateAll();
  }
  
  // Marks every binding dirty and requests a rebind.
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Only bit 0x20 is set, but it lies inside every mask executeBindings() tests (0x37, 0x35,
      // 0x32, 0x34), so every view is recomputed; the included layout gets its own invalidateAll()
      // next.
      this.mDirtyFlags = 32L;
    } 
    this.errorRetryBinding.invalidateAll();
    requestRebind();
  }
  
  // Whether this binding or the included one still has pending changes.
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Own bits are checked under the lock first; the included binding is asked only when none
      // are set.
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.errorRetryBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // 122 is the view model's variable id, the same id setViewModel() notifies; any other id
    // returns false so the caller knows it was not handled.
    if (122 == variableId) {
      setViewModel((PersonContactViewModel)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
  
  @Override
  public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included error layout gets the same owner, so both bindings share one lifecycle owner.
    this.errorRetryBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids 0 to 2 are contentLive, noteLive and createLive, matching the o0 indexes in executeBindings().
    // Id 3 is the included error binding.
    switch (localFieldId) {
      default:
        return false;
      case 3:
        return onChangeErrorRetryBinding((ErrorWithRetryButtonBindingBase)object, fieldId);
      case 2:
        return onChangeViewModelCreateLive((androidx.lifecycle.LiveData)object, fieldId);
      case 1:
        return onChangeViewModelNoteLive((androidx.lifecycle.LiveData)object, fieldId);
      case 0:
        break;
    } 
    return onChangeViewModelContentLive((androidx.lifecycle.LiveData)object, fieldId);
  }
  
  private boolean onChangeErrorRetryBinding(ErrorWithRetryButtonBindingBase ErrorRetryBinding, int fieldId) {
    // Field id 0 is reported when the observed object itself changes; any other field id returns
    // false and schedules nothing. The three LiveData handlers below follow the same rule.
    if (fieldId == 0) {
      synchronized (this) {
        // 0x8 lies outside mask 0x37, so the next pass only rebinds the included layout through
        // executeBindingsOn().
        this.mDirtyFlags |= 0x8L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeViewModelCreateLive(androidx.lifecycle.LiveData ViewModelCreateLive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x4 is in masks 0x35 and 0x34, so content, error and shimmer visibility are recomputed
        // while the label and message texts are left as they are.
        this.mDirtyFlags |= 0x4L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeViewModelNoteLive(androidx.lifecycle.LiveData ViewModelNoteLive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x2 only matches mask 0x32, which covers the label and message texts.
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }
  
  private boolean onChangeViewModelContentLive(androidx.lifecycle.LiveData ViewModelContentLive, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x1 only matches mask 0x35; createLive is then re-read through the 0x8800 branch rather
        // than the 0x34 block.
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public final void setViewModel(PersonContactViewModel ViewModel) {
    // Bit 0x10 falls inside all three masks 0x35, 0x32 and 0x34, so a new view model makes executeBindings()
    // re-read and re-register every live value.
    this.personDetailViewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x10L;
    } 
    notifyPropertyChanged(122);
    requestRebind();
  }
  
  // Dirty bits: 0x1 content, 0x2 note, 0x4 create live data, 0x8 included error view,
  // 0x10 view model, 0x20 initial bind.
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      // Taking and clearing the bits in one locked step means a change that arrives while views
      // are being set marks the binding dirty again for the next pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    PersonContactViewModel viewModel = this.personDetailViewModel;
    Boolean createValue = null;
    androidx.lifecycle.LiveData createLive = null;
    boolean contentShown;
    boolean contentHidden;
    int messageVisibility;
    int shimmerVisibility;
    int labelVisibility;
    if ((dirtyFlags & 0x37L) != 0L) {
      if ((dirtyFlags & 0x35L) != 0L) {
        androidx.lifecycle.LiveData contentLive = null;
        if (viewModel != null)
          contentLive = viewModel.contentLive; 
        // Registers the current LiveData under local id 0, replacing any earlier one; with no view
        // model, null is registered and nothing is observed there.
        updateLiveDataRegistration(0, contentLive);
        // safeUnbox turns a null value into false, so a missing view model or an unset value
        // counts as content not shown.
        contentShown = androidx.databinding.ViewDataBinding.safeUnbox((contentLive != null) ? (Boolean)contentLive.getValue() : null);
        if ((dirtyFlags & 0x35L) != 0L) {
          // 0x800 is set when content is shown and 0x8000 when it is not, so after this block the
          // 0x8800 test below always passes.
          if (contentShown) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          } 
        } 
        contentHidden = !contentShown;
        if ((dirtyFlags & 0x35L) != 0L) {
          if (!contentShown) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          } 
        } 
      } else {
        // Placeholders only; content and error views are written under mask 0x35, which did not
        // match here.
        contentHidden = false;
        contentShown = false;
      } 
      if ((dirtyFlags & 0x32L) != 0L) {
        androidx.lifecycle.LiveData noteLive = null;
        if (viewModel != null)
          noteLive = viewModel.noteLive; 
        updateLiveDataRegistration(1, noteLive);
        boolean noteShown = androidx.databinding.ViewDataBinding.safeUnbox((noteLive != null) ? (Boolean)noteLive.getValue() : null);
        if ((dirtyFlags & 0x32L) != 0L) {
          if (noteShown) {
            dirtyFlags |= 0x82000L;
          } else {
            dirtyFlags |= 0x41000L;
          } 
        } 
        // 0 is View.VISIBLE and 8 is View.GONE; label and message are exclusive, e.g. noteShown
        // true shows the label and hides the message.
        labelVisibility = noteShown ? 0 : 8;
        messageVisibility = noteShown ? 8 : 0;
      } else {
        messageVisibility = 0;
        labelVisibility = 0;
      } 
      if ((dirtyFlags & 0x34L) != 0L) {
        if (viewModel != null) {
          createLive = viewModel.createLive;
        } else {
          createLive = null;
        } 
        // Create state is observed under local id 2; the shimmer stays visible exactly while this
        // LiveData holds true.
        updateLiveDataRegistration(2, createLive);
        if (createLive != null)
          createValue = (Boolean)createLive.getValue(); 
        boolean createShown = androidx.databinding.ViewDataBinding.safeUnbox(createValue);
        if ((dirtyFlags & 0x34L) != 0L) {
          if (createShown) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          } 
        } 
        shimmerVisibility = createShown ? 0 : 8;
      } else {
        createValue = null;
        shimmerVisibility = 0;
      } 
    } else {
      // Reached when only bit 0x8 is dirty; no view of this screen is touched.
      createValue = null;
      contentHidden = false;
      messageVisibility = 0;
      contentShown = false;
      shimmerVisibility = 0;
      labelVisibility = 0;
    } 
    boolean createHidden;
    // Re-reads createLive whenever the content block ran, so createHidden is current even when bit
    // 0x4 was clean; e.g. a change of contentLive alone sets 0x1, skips the 0x34 block and reaches
    // createLive here.
    if ((dirtyFlags & 0x8800L) != 0L) {
      if (viewModel != null)
        createLive = viewModel.createLive; 
      updateLiveDataRegistration(2, createLive);
      // Without a createLive the earlier createValue is used, and safeUnbox maps its null to
      // false.
      boolean createShown = androidx.databinding.ViewDataBinding.safeUnbox((createLive != null) ? (Boolean)createLive.getValue() : createValue);
      if ((dirtyFlags & 0x34L) != 0L)
        if (!createShown) {
          dirtyFlags |= 0x40L;
        } else {
          dirtyFlags |= 0x80L;
        }  
      createHidden = !createShown;
    } else {
      createHidden = false;
    } 
    int contentVisibility;
    int errorVisibility;
    if ((dirtyFlags & 0x35L) != 0L) {
      // Both results need createHidden. Content true and create false show the content container
      // and hide the error layout. Content false and create false do the reverse. Create true
      // hides both while the shimmer is shown.
      boolean showContent = contentShown ? createHidden : false;
      boolean showError = contentHidden ? createHidden : false;
      if ((dirtyFlags & 0x35L) != 0L) {
        if (showContent) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        } 
      } 
      if ((dirtyFlags & 0x35L) != 0L) {
        if (showError) {
          dirtyFlags |= 0x20000L;
        } else {
          dirtyFlags |= 0x10000L;
        } 
      } 
      contentVisibility = showContent ? 0 : 8;
      errorVisibility = showError ? 0 : 8;
    } else {
      errorVisibility = 0;
      contentVisibility = 0;
    } 
    if ((dirtyFlags & 0x32L) != 0L) {
      this.labelText.setVisibility(labelVisibility);
      this.messageText.setVisibility(messageVisibility);
    } 
    if ((dirtyFlags & 0x35L) != 0L) {
      this.errorRetryBinding.getRoot().setVisibility(errorVisibility);
      this.mboundView1.setVisibility(contentVisibility);
    } 
    // Listeners are set only on the initial bind (bit 0x20) and are not reassigned by later
    // passes.
    if ((dirtyFlags & 0x20L) != 0L) {
      this.errorRetryBinding.setClickListener(this.mCallback11);
      this.mboundView2.setOnClickListener(this.mCallback9);
      this.copyText.setOnClickListener(this.mCallback10);
    } 
    if ((dirtyFlags & 0x34L) != 0L)
      this.shimmerView.setVisibility(shimmerVisibility); 
    // Runs any pending bindings of the included error layout after this screen's own views are
    // set.
    executeBindingsOn(this.errorRetryBinding);
  }
  
  @Override
  public final void onClick(int sourceId) {
    PersonContactViewModel viewModel;
    // Source ids come from the ClickCallback constructors: 1 is mboundView2, 2 is copyText, 3 is
    // the listener given to the included error layout.
    switch (sourceId) {
      default:
        return;
      case 3:
        viewModel = this.personDetailViewModel;
        // Without a view model the tap is ignored; otherwise a new Event carrying Unit is posted
        // to actionEvents.
        if (viewModel != null)
          viewModel.actionEvents.setValue(new Event<>(kotlin.Unit.INSTANCE)); 
        return;
      case 2:
        viewModel = this.personDetailViewModel;
        if (viewModel != null) {
          String copyValue = viewModel.copyValue;
          // Nothing is tracked or copied when copyValue is null; otherwise the analytics event is
          // tracked before the text is copied with the company label.
          if (copyValue != null) {
            CompanyDetailEvent2 analytics = new CompanyDetailEvent2(5);
            viewModel.analyticsTracker.track(analytics);
            ClipboardUtil.copyToClipboard(copyValue, viewModel.companyLabel);
          } 
        } 
        return;
      case 1:
        break;
    } 
    viewModel = this.personDetailViewModel;
    if (viewModel != null) {
      String copyValue = viewModel.copyValue;
      // Same flow as source id 2, but with a MemoEvent and the memo label.
      if (copyValue != null) {
        MemoEvent memoEvent = new MemoEvent(7);
        viewModel.analyticsTracker.track(memoEvent);
        ClipboardUtil.copyToClipboard(copyValue, viewModel.memoLabel);
      } 
    } 
  }
}
