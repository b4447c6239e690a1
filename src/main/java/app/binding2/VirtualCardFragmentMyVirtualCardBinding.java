/*
 * Binds a registered virtual card to the my-card layout. Three text views take the card's company,
 * name and department title, and the included detail container binding receives the whole card.
 * setCardModel sets bit 0x2, invalidateAll sets 0x4, and a field change reported by the included
 * BindingExtra in slot 0 sets 0x1. executeBindings updates the texts and the included card only
 * for bits 0x2 or 0x4, but it runs the included binding's pending work on every pass. Pending work
 * is reported while this binding or the included one is dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;

import app.resources.ids.BindableString;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import virtualcard.candidate.VirtualCardFields;

public final class VirtualCardFragmentMyVirtualCardBinding extends VirtualCardBinding {
  /**
   * The root at index 0 includes virtual_card_virtual_card_detail_container, and that binding goes
   * into slot 5 of the 18-slot array. The id map fills slots 4 and 6 to 17.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);

  public static final SparseIntArray sViewsWithIds;
  static {
    String[] includedLayoutNames = {"virtual_card_virtual_card_detail_container"};
    sIncludes.setIncludes(0, includedLayoutNames, new int[] {5}, new int[] {R.layout.virtual_card_virtual_card_detail_container});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iconSettingInducementBalloon, 4);
    sViewsWithIds.put(R.id.labelMyOnlineTelvaVia, 6);
    sViewsWithIds.put(R.id.selectTelvaViaButton, 7);
    sViewsWithIds.put(R.id.iconImage, 8);
    sViewsWithIds.put(R.id.iconSettingImage, 9);
    sViewsWithIds.put(R.id.barrier, 10);
    sViewsWithIds.put(R.id.telvaViaImage, 11);
    sViewsWithIds.put(R.id.guideLineForBalloon, 12);
    sViewsWithIds.put(R.id.guideLineStart, 13);
    sViewsWithIds.put(R.id.guideLineEnd, 14);
    sViewsWithIds.put(R.id.guideLineTop, 15);
    sViewsWithIds.put(R.id.guideLineBottom, 16);
    sViewsWithIds.put(R.id.backButton, 17);
  }

  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 4;
      }
    // The included binding is invalidated as well, so the next pass redraws it in full and not
    // only this layout.
    stateHolder.invalidateAll();
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean changed = false;
    // Only slot 0, the included BindingExtra, is watched. A change with field id 0 sets bit 0x1,
    // which makes hasPendingBindings true but is outside the 0x6 mask, so only the included
    // binding is re-run.
    if (localFieldId != 0) {
      return false;
    }
    BindingExtra changedStateHolder = (BindingExtra) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet;
    if (123 == variableId) {
      setCardModel((VirtualCardFields.Registered) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCardModel(VirtualCardFields.Registered cardModel) {
    this.cardModel = cardModel;
    synchronized(this) {
      dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(123);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    VirtualCardFields.Registered cardModel = this.cardModel;
    // Example: after setCardModel the flags are 0x2, and 0x2 & 0x6 is nonzero, so the texts are
    // rebuilt. After a 0x1 change alone the result is 0, and the texts keep their values.
    long cardModelDirty = dirtyFlags & 0x6L;
    String companyNameValue = null;
    String fullNameValue;
    String departmentTitleValue;

    if (cardModelDirty != 0) {
      BindableString fullName;
      BindableString departmentTitle;
      BindableString companyName;
      // A null card, or a null field on it, yields a null string, which blanks that text view.
      if (cardModel != null) {
        fullName = cardModel.getName();
        departmentTitle = cardModel.getDepartmentTitle();
        companyName = cardModel.getCompany();
      } else {
        fullName = null;
        departmentTitle = null;
        companyName = null;
      }
      fullNameValue = fullName != null ? fullName.getContent() : null;
      departmentTitleValue = departmentTitle != null ? departmentTitle.getContent() : null;
      if (companyName != null) {
        companyNameValue = companyName.getContent();
      }
    } else {
      fullNameValue = null;
      departmentTitleValue = null;
    }
    if (cardModelDirty != 0) {
      // nameText shows the company, myOnlineLabel the full name, and iconSettingText the
      // department title.
      TextViewBindingAdapter.setText(nameText, companyNameValue);
      TextViewBindingAdapter.setText(myOnlineLabel, fullNameValue);
      TextViewBindingAdapter.setText(iconSettingText, departmentTitleValue);
      stateHolder.setContactInfo(cardModel);
    }
    // This runs outside the dirty check, so changes marked inside the included binding are applied
    // in the same pass.
    executeBindingsOn(stateHolder);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags != 0) {
              return true;
          }
      }
    // An included binding with pending work also counts, so the result stays true until both
    // bindings are clean.
    if (stateHolder.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  public VirtualCardFragmentMyVirtualCardBinding(DataBindingComponent bindingComponent, View root,
      TelvaViaImageLoadingLayout telvaViaImage, TextView nameText, ImageView iconImage,
      View iconSettingView, TextView myOnlineLabel, TextView selectButtonText,
      TextView iconSettingText, BindingExtra stateHolder, View backButton,
      View iconSettingInducementBalloon) {
    super(bindingComponent, root, telvaViaImage, nameText, iconImage, iconSettingView, myOnlineLabel, selectButtonText, iconSettingText, stateHolder, backButton, iconSettingInducementBalloon);
  }

  /**
   * The form the feature's mapper inflates with: the views are looked up by their binding tags
   * (slots 1 to 3) and ids, and the first binding pass is requested.
   */
  public VirtualCardFragmentMyVirtualCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private VirtualCardFragmentMyVirtualCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, (TelvaViaImageLoadingLayout) bindings[11], (TextView) bindings[1],
        (ImageView) bindings[8], (View) bindings[9], (TextView) bindings[2], (TextView) bindings[7],
        (TextView) bindings[3], (BindingExtra) bindings[5], (View) bindings[17], (View) bindings[4]);
    ((View) bindings[0]).setTag(null);
    // The tagged views and the root have their binding tags cleared, and setContainedBinding ties
    // the included binding to this one before the first pass is requested.
    nameText.setTag(null);
    myOnlineLabel.setTag(null);
    iconSettingText.setTag(null);
    setContainedBinding(stateHolder);
    setRootTag(root);
    invalidateAll();
  }
}
