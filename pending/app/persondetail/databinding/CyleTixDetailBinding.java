/*
 * Binds a captured card's view state and a selected item to the detail screen's text views,
 * visibility flags and two included language-selection bindings. setViewState() and
 * setSelectedItem() OR a bit into dirtyFlags and call requestRebind(). onFieldChange() does the
 * same for later changes on registered objects. executeBindings() then takes and clears the bits,
 * derives the values it needs, and writes only the views whose mask matches. The includes share
 * this binding's pass: invalidateAll() resets them, executeBindings() hands them selectedItem and
 * runs their pending work, and hasPendingBindings() also asks them. The constructor must store and
 * untag every view before its closing invalidateAll() asks for the first full pass.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.welrerio.R;
import com.welrerio.domain.constant.JaldeRio;
import com.welrerio.domain.constant.OcrStatus;
import com.welrerio.domain.entity.CropSettings;
import com.welrerio.domain.entity.OcrResult;

import app.telvavia.binding.GaldaRiaBinding;
import app.telvavia.binding.LanguageSettingBinding;
import app.capture.setting.CaptureViewModel;
import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;
import app.toolbar.ViewExtensions;
import kotlin.NoWhenBranchMatchedException;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the captured business card detail screen. Each bit of dirtyFlags marks one input
 * that changed, and executeBindings() rebuilds only the views whose mask covers a set bit. Bit 0x1000 means a
 * full rebind and is part of every mask.
 */
public final class CyleTixDetailBinding extends TabbedContentBaseBinding {
  /**
   * Tells mapBindings() which slots hold included layouts; filled in the static block.
   */
  public static final ViewDataBinding.e_2 includedLayouts;

  /**
   * Views found by resource id instead of by binding tag, each mapped to its slot in the bindings
   * array.
   */
  public static final SparseIntArray viewsWithIds;

  /**
   * Pending-change bits, read and written only while holding the lock on this.
   */
  public long dirtyFlags;

  public final TextView addressText;

  public final TextView companyNameText;

  public final TextView departmentText;

  public final TextView emailText;

  public final TextView faxText;

  public final TextView fullNameText;

  public final TextView languageSwitch;

  public final TextView mobileText;

  public final TextView ocrDescriptionText;

  public final LinearLayout ocrSuccessLayout;

  public final TextView ocrStatusText;

  public final TextView telText;

  public final TextView urlText;

  static {
    // 22 slots: 0 to 16 for tagged views, 17 and 18 for the two includes, 19 to 21 for the views
    // found by id below.
    includedLayouts = new ViewDataBinding.e_2(22);
    String[] layoutNames = new String[2];
    layoutNames[0] = "item_captured_telvavia_languages_single_select";
    layoutNames[1] = "item_captured_telvavia_languages_multiple_select";
    // Both includes sit under slot 1. The constructor casts slot 17 to LanguageSettingBinding and
    // slot 18 to GaldaRiaBinding, so the two arrays must stay in this order.
    includedLayouts.setIncludes(1, layoutNames, new int[] { 17, 18 }, new int[] { R.layout.item_captured_telvavia_languages_single_select, R.layout.item_captured_telvavia_languages_multiple_select });
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.toolbar, 19);
    viewsWithIds.put(R.id.telvaViaImageViewPager, 20);
    viewsWithIds.put(R.id.languageSelectDescriptionText, 21);
  }

  public CyleTixDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings() walks root once and returns the 22-slot array that the private constructor
    // casts into typed fields; a slot whose object doesn't match its cast throws
    // ClassCastException.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includedLayouts, viewsWithIds));
  }

  private CyleTixDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LinearLayout)bindings[3], (ViewPager2)bindings[20], (GaldaRiaBinding)bindings[18], (LanguageSettingBinding)bindings[17], (Toolbar)bindings[19], (TextView)bindings[2]);
    TextView descriptionText = (TextView)bindings[21];
    // All bits are set until invalidateAll() below replaces them with the full-rebind bit.
    this.dirtyFlags = -1L;
    // Each stored view has its binding tag cleared once mapBindings() has found it.
    this.tabContainer.setTag(null);
    ((LinearLayout)bindings[0]).setTag(null);
    ((LinearLayout)bindings[1]).setTag(null);
    TextView textView = (TextView)bindings[10];
    this.fullNameText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[11];
    this.telText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[12];
    this.mobileText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[13];
    this.faxText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[14];
    this.emailText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[15];
    this.urlText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[16];
    this.addressText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[4];
    this.ocrStatusText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[5];
    this.ocrDescriptionText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[6];
    this.languageSwitch = textView;
    textView.setTag(null);
    LinearLayout linearLayout = (LinearLayout)bindings[7];
    this.ocrSuccessLayout = linearLayout;
    linearLayout.setTag(null);
    textView = (TextView)bindings[8];
    this.companyNameText = textView;
    textView.setTag(null);
    textView = (TextView)bindings[9];
    this.departmentText = textView;
    textView.setTag(null);
    // Each included binding gets a link back to this one.
    setContainedBinding(this.firstItemView);
    setContainedBinding(this.secondItemView);
    this.titleText.setTag(null);
    // Views are tagged before invalidateAll() requests the first full rebind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets only 0x1000, which every mask in executeBindings() includes, so the next pass recomputes every view.
   * Both includes are reset too before scheduling.
   */
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4096L;
    } 
    this.secondItemView.invalidateAll();
    this.firstItemView.invalidateAll();
    requestRebind();
  }

  /**
   * Maps a change on an observed object to dirty bits. localFieldId 0 is viewState, 1 the
   * CaptureViewModel, 2 GaldaRiaBinding, 3 selectedItem and 4 LanguageSettingBinding. fieldId 0
   * means the whole object changed. Returns false for fields no view depends on, so those trigger
   * no rebind.
   */
  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    boolean bool = false;
    // For viewState each listened property has its own bit, so a change redraws only its views:
    // 115 sets 0x20 (status label), 114 sets 0x40 (description), 81 sets 0x80 (language switch),
    // 16 sets 0x100 (success layout) and 80 sets 0x200 (the nine contact texts).
    if (localFieldId == 0) {
      CapturedImageViewModel capturedTelvaViaLanguageViewModel = (CapturedImageViewModel)object;
      if (fieldId == 0) {
        synchronized (this) {
          this.dirtyFlags |= 0x1L;
        } 
      } else if (fieldId == 115) {
        synchronized (this) {
          this.dirtyFlags |= 0x20L;
        } 
      } else if (fieldId == 114) {
        synchronized (this) {
          this.dirtyFlags |= 0x40L;
        } 
      } else if (fieldId == 81) {
        synchronized (this) {
          this.dirtyFlags |= 0x80L;
        } 
      } else if (fieldId == 16) {
        synchronized (this) {
          this.dirtyFlags |= 0x100L;
        } 
      } else {
        if (fieldId != 80)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x200L;
        } 
      } 
      return true;
    } 
    if (localFieldId != 1) {
      if (localFieldId != 2) {
        if (localFieldId != 3) {
          if (localFieldId != 4)
            return false; 
          LanguageSettingBinding languageSettingBinding = (LanguageSettingBinding)object;
          // The includes and the CaptureViewModel only mark a whole-object change. Their bits
          // 0x10, 0x4 and 0x2 sit in none of the masks in executeBindings(), so such a change only
          // reaches the includes' own executePendingBindings() at the end of that pass.
          if (fieldId == 0)
            synchronized (this) {
              this.dirtyFlags |= 0x10L;
              bool = true;
            }  
          return bool;
        } 
        CapturedTelvaViaViewModel capturedTelvaViaViewModel = (CapturedTelvaViaViewModel)object;
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
          } 
        } else {
          // selectedItem field 50 sets 0x400, which only the crop block reads. Field 102 sets
          // 0x800, which only the language blocks read.
          if (fieldId == 50) {
            synchronized (this) {
              this.dirtyFlags |= 0x400L;
            } 
            return true;
          } 
          if (fieldId != 102)
            return false; 
          synchronized (this) {
            this.dirtyFlags |= 0x800L;
          } 
        } 
        return true;
      } 
      GaldaRiaBinding galdaRiaBinding = (GaldaRiaBinding)object;
      if (fieldId == 0)
        synchronized (this) {
          this.dirtyFlags |= 0x4L;
          bool = true;
        }  
      return bool;
    } 
    CaptureViewModel captureViewModel = (CaptureViewModel)object;
    if (fieldId == 0)
      synchronized (this) {
        this.dirtyFlags |= 0x2L;
        bool = true;
      }  
    return bool;
  }

  /**
   * Ids 51, 20 and 22 return true. Any other id returns false, telling the caller that this layout
   * has no such variable. Ids 51 and 22 go to the matching setters.
   */
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (51 == variableId) {
      setViewState((CapturedImageViewModel)variable);
    } else if (20 == variableId) {
      CaptureViewModel captureViewModel = (CaptureViewModel)variable;
    } else {
      if (22 != variableId)
        return false; 
      setSelectedItem((CapturedTelvaViaViewModel)variable);
    } 
    return true;
  }

  /**
   * updateRegistration registers the item as local field 3, so its later property changes reach onFieldChange(). Setting bit
   * 0x8 re-runs every block that reads selectedItem.
   */
  @Override
  public final void setSelectedItem(CapturedTelvaViaViewModel selectedItem) {
    updateRegistration(3, selectedItem);
    this.selectedItem = selectedItem;
    synchronized (this) {
      this.dirtyFlags |= 0x8L;
    } 
    notifyPropertyChanged(22);
    requestRebind();
  }

  /**
   * Same pattern as setSelectedItem(): local field 0 and bit 0x1, which every viewState-derived
   * mask in executeBindings() includes, and property id 51, the id setVariable() routes here.
   */
  @Override
  public final void setViewState(CapturedImageViewModel viewState) {
    updateRegistration(0, viewState);
    this.viewState = viewState;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(51);
    requestRebind();
  }

  @Override
  protected final void executeBindings() {
    long dirty;
    // Taking and clearing the bits in one locked step means a change arriving during this pass
    // sets fresh bits and gets its own later pass instead of being lost.
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    // Each variable is read once into a local, so every block below works on the same instance.
    CapturedImageViewModel viewState = this.viewState;
    CapturedTelvaViaViewModel selectedItem = this.selectedItem;
    JaldeRio culture = null;
    String departmentTitle;
    int ocrSucceeded;
    String ocrDescription;
    String ocrStatusLabel;
    boolean showStatus;
    String tel;
    String fullName;
    String address;
    String companyName;
    String url;
    String email;
    String mobile;
    String fax;
    boolean showSuccessLayout;
    boolean showDescription;
    // Every view write fed by viewState needs a bit inside 0x1be9, so when none is set the
    // defaults in the else branch never reach a view.
    if ((dirty & 0x1be9L) != 0L) {
      // The labeled block lets a found ocrResult break past the null defaults. A null viewState or
      // ocrResult gives nine null texts, and when 0x1201 is set those nulls clear the views.
      result: {
        if ((dirty & 0x1201L) != 0L) {
          OcrResult ocrResult;
          if (viewState != null) {
            ocrResult = viewState.ocrResult;
          } else {
            ocrResult = null;
          } 
          if (ocrResult != null) {
            tel = ocrResult.getTel();
            fullName = ocrResult.getFullName();
            address = ocrResult.getAddress();
            companyName = ocrResult.getCompanyName();
            url = ocrResult.getUrl();
            email = ocrResult.getEmail();
            mobile = ocrResult.getMobile();
            fax = ocrResult.getFax();
            departmentTitle = ocrResult.getDepartmentTitle();
            break result;
          } 
        } 
        departmentTitle = null;
        tel = null;
        fullName = null;
        address = null;
        companyName = null;
        url = null;
        email = null;
        mobile = null;
        fax = null;
      } 
      ocrSucceeded = 1;
      // The success layout shows only for OcrStatus.Success; a null viewState hides it.
      if ((dirty & 0x1101L) != 0L && viewState != null && viewState.ocrStatus == OcrStatus.Success) {
        showSuccessLayout = true;
      } else {
        showSuccessLayout = false;
      } 
      if ((dirty & 0x1041L) != 0L) {
        if (viewState != null) {
          Integer labelRes;
          // Description: None and Processing yield no text, so showDescription is false and the
          // view is hidden. Failed and Success each load their string through
          // viewState.resourceProvider.
          switch (viewState.ocrStatus) {
            case None:
            case Processing:
              labelRes = null;
              break;
            case Failed:
              labelRes = R.string.captured_telvavia_detail_ocr_description_failed_label_text;
              break;
            case Success:
              labelRes = R.string.captured_telvavia_detail_ocr_description_success_label_text;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          } 
          if (labelRes != null) {
            ocrDescription = viewState.resourceProvider.getString(labelRes.intValue());
          } else {
            ocrDescription = null;
          } 
        } else {
          ocrDescription = null;
        } 
        showDescription = ocrDescription != null;
      } else {
        ocrDescription = null;
        showDescription = false;
      } 
      if ((dirty & 0x1021L) != 0L) {
        if (viewState != null) {
          Integer labelRes;
          // Unlike the description, only None hides the status label. For example, Processing
          // loads the processing label and sets showStatus to true while the description stays
          // hidden.
          switch (viewState.ocrStatus) {
            case None:
              labelRes = null;
              break;
            case Processing:
              labelRes = R.string.captured_telvavia_detail_ocr_status_processing_label_text;
              break;
            case Failed:
              labelRes = R.string.captured_telvavia_detail_ocr_status_failed_label_text;
              break;
            case Success:
              labelRes = R.string.captured_telvavia_detail_ocr_status_success_label_text;
              break;
            default:
              throw new NoWhenBranchMatchedException();
          } 
          if (labelRes != null) {
            ocrStatusLabel = viewState.resourceProvider.getString(labelRes.intValue());
          } else {
            ocrStatusLabel = null;
          } 
        } else {
          ocrStatusLabel = null;
        } 
        showStatus = ocrStatusLabel != null;
      } else {
        ocrStatusLabel = null;
        showStatus = false;
      } 
      // ocrSucceeded began as 1 and drops to 0 here for any status but Success, including a null
      // viewState. The chosen bit, 0x4000 or 0x2000, goes only into the local dirty copy.
      long switchFlags = dirty & 0x1889L;
      if (switchFlags != 0L) {
        if ((viewState != null ? viewState.ocrStatus : null) != OcrStatus.Success)
          ocrSucceeded = 0; 
        // 0x4000 marks that the second language has to be looked up below
        if (switchFlags != 0L)
          dirty |= (ocrSucceeded != 0) ? 16384L : 8192L; 
      } else {
        // Without a language-switch bit the success flag is not used, so it is zeroed.
        ocrSucceeded = 0;
      } 
    } else {
      tel = null;
      departmentTitle = null;
      ocrDescription = null;
      ocrStatusLabel = null;
      fullName = null;
      address = null;
      companyName = null;
      url = null;
      email = null;
      mobile = null;
      fax = null;
      ocrSucceeded = 0;
      showSuccessLayout = false;
      showDescription = false;
      showStatus = false;
    } 
    int tabContainerVisibility;
    String cropToggleText;
    boolean showSingleSelect;
    boolean hasSecondLanguage;
    int cropToggleVisibility;
    // 0x1808 drives the second-language lookup and 0x1408 the crop settings; 0x1c08 is their
    // union.
    if ((dirty & 0x1c08L) != 0L) {
      if ((dirty & 0x1808L) != 0L) {
        if (selectedItem != null) {
          culture = selectedItem.secondLanguage;
        } else {
          culture = null;
        } 
        // A null selectedItem or secondLanguage counts as no second language, which makes
        // showSingleSelect true.
        if (culture != null) {
          hasSecondLanguage = culture.isSet();
        } else {
          hasSecondLanguage = false;
        } 
        showSingleSelect = !hasSecondLanguage;
      } else {
        culture = null;
        hasSecondLanguage = false;
        showSingleSelect = false;
      } 
      long cropFlags = dirty & 0x1408L;
      if (cropFlags != 0L) {
        CapturedTelvaViaViewModel.CropSettingsHolder imageSettings;
        if (selectedItem != null) {
          imageSettings = selectedItem.imageSettings;
        } else {
          imageSettings = null;
        } 
        boolean useOriginalImage;
        boolean cropEnabled;
        boolean originalImageOnly;
        // With no imageSettings all three flags stay false: the tab container is visible, the crop
        // toggle is hidden, and the toggle text is cyletix_disable_auto_crop.
        if (imageSettings != null) {
          CropSettings cropSettings = imageSettings.cropSettings;
          originalImageOnly = cropSettings instanceof CropSettings.Disabled.OriginalImageOnly;
          cropEnabled = cropSettings instanceof CropSettings.Enabled;
          useOriginalImage = cropSettings.useOriginalImage();
        } else {
          useOriginalImage = false;
          originalImageOnly = false;
          cropEnabled = false;
        } 
        if (cropFlags != 0L)
          dirty |= originalImageOnly ? 65536L : 32768L; 
        if ((dirty & 0x1408L) != 0L)
          dirty |= cropEnabled ? 262144L : 131072L; 
        if ((dirty & 0x1408L) != 0L)
          dirty |= useOriginalImage ? 1048576L : 524288L; 
        // 8 is View.GONE and 0 is View.VISIBLE. The tab container is hidden for
        // OriginalImageOnly, and the crop toggle shows only when cropping is Enabled.
        cropToggleVisibility = 8;
        tabContainerVisibility = originalImageOnly ? 8 : 0;
        if (cropEnabled)
          cropToggleVisibility = 0; 
        // useOriginalImage true selects cyletix_enable_auto_crop and false selects
        // cyletix_disable_auto_crop; both strings are read through titleText's resources.
        if (useOriginalImage) {
          cropToggleText = this.titleText.getResources().getString(R.string.cyletix_enable_auto_crop);
        } else {
          cropToggleText = this.titleText.getResources().getString(R.string.cyletix_disable_auto_crop);
        } 
      } else {
        cropToggleText = null;
        tabContainerVisibility = 0;
        cropToggleVisibility = 0;
      } 
    } else {
      cropToggleText = null;
      tabContainerVisibility = 0;
      cropToggleVisibility = 0;
      hasSecondLanguage = false;
      showSingleSelect = false;
    } 
    boolean secondLanguageSet;
    // Bit 0x4000 is set only when a 0x1889 bit was dirty and the status was Success, so the second
    // language is read only when the switch can show. culture may already hold it from the 0x1808
    // block, and it is read again when selectedItem is present.
    if ((dirty & 0x4000L) != 0L) {
      if (selectedItem != null)
        culture = selectedItem.secondLanguage; 
      if (culture != null) {
        secondLanguageSet = culture.isSet();
      } else {
        secondLanguageSet = false;
      } 
    } else {
      secondLanguageSet = false;
    } 
    long languageSwitchFlags = dirty & 0x1889L;
    // Example: status Success with secondLanguage.isSet() true shows the switch. Failed hides it
    // whatever the language, because ocrSucceeded is 0 and 0x4000 was never set.
    boolean showLanguageSwitch = (languageSwitchFlags != 0L && ocrSucceeded != 0) ? secondLanguageSet : false;
    // Each write below runs only when its mask matched, so values left at their defaults above
    // never reach a view.
    if ((dirty & 0x1408L) != 0L) {
      this.tabContainer.setVisibility(tabContainerVisibility);
      TextViewBindingAdapter.setText(this.titleText, cropToggleText);
      this.titleText.setVisibility(cropToggleVisibility);
    } 
    if ((dirty & 0x1201L) != 0L) {
      TextViewBindingAdapter.setText(this.fullNameText, fullName);
      TextViewBindingAdapter.setText(this.telText, tel);
      TextViewBindingAdapter.setText(this.mobileText, mobile);
      TextViewBindingAdapter.setText(this.faxText, fax);
      TextViewBindingAdapter.setText(this.emailText, email);
      TextViewBindingAdapter.setText(this.urlText, url);
      TextViewBindingAdapter.setText(this.addressText, address);
      TextViewBindingAdapter.setText(this.companyNameText, companyName);
      TextViewBindingAdapter.setText(this.departmentText, departmentTitle);
    } 
    if ((0x1021L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.ocrStatusText, ocrStatusLabel);
      ViewExtensions.setVisible(this.ocrStatusText, showStatus);
    } 
    if ((0x1041L & dirty) != 0L) {
      TextViewBindingAdapter.setText(this.ocrDescriptionText, ocrDescription);
      ViewExtensions.setVisible(this.ocrDescriptionText, showDescription);
    } 
    if (languageSwitchFlags != 0L)
      ViewExtensions.setVisible(this.languageSwitch, showLanguageSwitch); 
    if ((dirty & 0x1101L) != 0L)
      ViewExtensions.setVisible(this.ocrSuccessLayout, showSuccessLayout); 
    // Both includes receive the same selectedItem, but only on the full-rebind bit or bit 0x8.
    if ((0x1008L & dirty) != 0L) {
      this.firstItemView.setSelectedItem(selectedItem);
      this.secondItemView.setSelectedItem(selectedItem);
    } 
    // When this applies, exactly one include is visible: firstItemView if a second language is
    // set, secondItemView otherwise.
    if ((dirty & 0x1808L) != 0L) {
      ViewExtensions.setVisible(this.firstItemView.getRoot(), hasSecondLanguage);
      ViewExtensions.setVisible(this.secondItemView.getRoot(), showSingleSelect);
    } 
    // The includes run their pending work inside this pass, after receiving selectedItem above, so
    // they update together with this layout.
    this.secondItemView.executePendingBindings();
    this.firstItemView.executePendingBindings();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work means any own dirty bit or pending work in either include, the same scope
    // executeBindings() covers.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.secondItemView.hasPendingBindings())
      return true; 
    if (this.firstItemView.hasPendingBindings())
      return true; 
    return false;
  }
}
