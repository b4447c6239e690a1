/*
 * Fills the company information screen from one view property object. It binds a list of titled
 * text items, two industry text views, and a group of views whose visibility follows a single
 * flag. Setting the view property marks bit 0x1 and a full invalidation marks 0x2.
 * executeBindings() reloads every field whenever either bit is set, because every view depends on
 * the same variable. A null view property blanks every text and hides each view tied to the
 * visibility flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.companyinfo2.CompanyInformationViewProperty;
import app.resources.ids.BindableString;
import app.toolbar.ViewExtensions;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

public final class CompanyInfoBinding extends BaseInfoBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    // These views have ids but no binding tags. mapBindings finds them by id and stores them in
    // slots 21 to 27 of the 28-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.welrerio.R.id.toolbar, 21);
    sViewsWithIds.put(com.welrerio.R.id.informationList, 22);
    sViewsWithIds.put(com.welrerio.R.id.header, 23);
    sViewsWithIds.put(com.welrerio.R.id.industryMainLabel, 24);
    sViewsWithIds.put(com.welrerio.R.id.industryMainColon, 25);
    sViewsWithIds.put(com.welrerio.R.id.industrySubLabel, 26);
    sViewsWithIds.put(com.welrerio.R.id.industrySubColon, 27);
  }

  public final LinearLayout infoContainer;
  public final TextView industrySubView;

  // we use this flag to simplify the choice where only required get executed
  public long mDirtyFlags = -1L;

  public CompanyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
  }

  /**
   * The slot indexes match those assigned by mapBindings. Slot 0 is the root LinearLayout, while
   * slot 20 (info container) and slot 7 (industry sub view) are kept as fields of this class.
   */
  private CompanyInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (TextWithTitleItemView) bindings[10],
        (TextWithTitleItemView) bindings[3],
        (TextWithTitleItemView) bindings[11],
        (TextWithTitleItemView) bindings[13],
        (TextWithTitleItemView) bindings[14],
        (ConstraintLayout) bindings[5],
        (TextView) bindings[6],
        (LinearLayout) bindings[22],
        (TextWithTitleItemView) bindings[15],
        (TextWithTitleItemView) bindings[18],
        (TextWithTitleItemView) bindings[9],
        (TextWithTitleItemView) bindings[19],
        (TextWithTitleItemView) bindings[1],
        (TextWithTitleItemView) bindings[12],
        (TextWithTitleItemView) bindings[4],
        (TextWithTitleItemView) bindings[16],
        (TextWithTitleItemView) bindings[17],
        (TextWithTitleItemView) bindings[8],
        (Toolbar) bindings[21],
        (TextWithTitleItemView) bindings[2]);
    TextView header = (TextView) bindings[23];
    TextView industryMainColon = (TextView) bindings[25];
    TextView industryMainLabel = (TextView) bindings[24];
    TextView industrySubColon = (TextView) bindings[27];
    TextView industrySubLabel = (TextView) bindings[26];
    // Clears the binding tags that mapBindings used to locate each view, after the views have been
    // captured.
    this.accountingYearMonthView.setTag(null);
    this.addressView.setTag(null);
    this.capitalStockView.setTag(null);
    this.establishedYearMonthView.setTag(null);
    this.foundedYearMonthView.setTag(null);
    this.tdbInfoLayout.setTag(null);
    this.industryMainView.setTag(null);
    this.juridicalPersonalityView.setTag(null);
    this.keywordView.setTag(null);
    this.latestSalesView.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    this.infoContainer = (LinearLayout) bindings[20];
    this.infoContainer.setTag(null);
    this.industrySubView = (TextView) bindings[7];
    this.industrySubView.setTag(null);
    this.memoView.setTag(null);
    this.nameView.setTag(null);
    this.numberOfEmployeesView.setTag(null);
    this.phoneNumberView.setTag(null);
    this.publicOfferingView.setTag(null);
    this.representativeNameView.setTag(null);
    this.tdbCodeView.setTag(null);
    this.urlView.setTag(null);
    setRootTag(root);
    // Starts with a full rebind so that the first pass fills every view.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-rebind bit, and it alone makes the 0x3 branches run, so it can replace
        // any pending bits.
        mDirtyFlags = 0x2L;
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
    // Only variable id 123 is accepted, as the view property. A wrong type fails the cast, and
    // other ids return false.
    if (123 == variableId) {
      setViewModel((CompanyInformationViewProperty) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(CompanyInformationViewProperty ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(123);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The bits are read and cleared under the lock, so a setViewModel() call during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CompanyInformationViewProperty viewModel = mViewModel;
    BindableString viewModelMemo = null;
    BindableString viewModelFoundedYearMonth = null;
    BindableString viewModelAccountingYearMonth = null;
    BindableString viewModelKeyword = null;
    BindableString viewModelPhoneNumber = null;
    BindableString viewModelJuridicalPersonality = null;
    BindableString viewModelAddress = null;
    BindableString viewModelRepresentativeName = null;
    BindableString viewModelCapitalStock = null;
    BindableString viewModelUrl = null;
    BindableString viewModelNumberOfEmployees = null;
    BindableString viewModelLatestSales = null;
    BindableString viewModelName = null;
    BindableString viewModelEstablishedYearMonth = null;
    boolean viewModelIsTdbInfoVisible = false;
    BindableString viewModelPublicOffering = null;
    BindableString viewModelTdbCode = null;
    String viewModelIndustrySubValue = null;
    String viewModelIndustryMainValue = null;

    // Both 0x1 (a new view property) and 0x2 (a full rebind) lead here. There is no finer split
    // because every view reads the one variable.
    if ((dirtyFlags & 0x3L) != 0) {
        BindableString viewModelIndustrySub = null;
        BindableString viewModelIndustryMain = null;

        // The fields are read directly from the property object, and this binding registers no
        // observer on them. Later changes to the object therefore appear only after setViewModel()
        // or invalidateAll() runs again.
        if (viewModel != null) {
          // read viewModel.memo
          viewModelMemo = viewModel.memo;
          // read viewModel.foundedYearMonth
          viewModelFoundedYearMonth = viewModel.foundedYearMonth;
          // read viewModel.accountingYearMonth
          viewModelAccountingYearMonth = viewModel.accountingYearMonth;
          // read viewModel.keyword
          viewModelKeyword = viewModel.keyword;
          // read viewModel.phoneNumber
          viewModelPhoneNumber = viewModel.phoneNumber;
          // read viewModel.juridicalPersonality
          viewModelJuridicalPersonality = viewModel.juridicalPersonality;
          // read viewModel.industrySub
          viewModelIndustrySub = viewModel.industrySub;
          // read viewModel.address
          viewModelAddress = viewModel.address;
          // read viewModel.representativeName
          viewModelRepresentativeName = viewModel.representativeName;
          // read viewModel.capitalStock
          viewModelCapitalStock = viewModel.capitalStock;
          // read viewModel.url
          viewModelUrl = viewModel.url;
          // read viewModel.industryMain
          viewModelIndustryMain = viewModel.industryMain;
          // read viewModel.numberOfEmployees
          viewModelNumberOfEmployees = viewModel.numberOfEmployees;
          // read viewModel.latestSales
          viewModelLatestSales = viewModel.latestSales;
          // read viewModel.name
          viewModelName = viewModel.name;
          // read viewModel.establishedYearMonth
          viewModelEstablishedYearMonth = viewModel.establishedYearMonth;
          // read viewModel.isTdbInfoVisible
          viewModelIsTdbInfoVisible = viewModel.isTdbInfoVisible;
          // read viewModel.publicOffering
          viewModelPublicOffering = viewModel.publicOffering;
          // read viewModel.tdbCode
          viewModelTdbCode = viewModel.tdbCode;
        }

        // The industry values go to plain TextViews, so their BindableString wrappers are
        // unwrapped to the value string. A null wrapper leaves the string null and clears the
        // text.
        if (viewModelIndustrySub != null) {
          // read viewModelIndustrySub.value
          viewModelIndustrySubValue = viewModelIndustrySub.value;
        }
        if (viewModelIndustryMain != null) {
          // read viewModelIndustryMain.value
          viewModelIndustryMainValue = viewModelIndustryMain.value;
        }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      // Titled item views take the BindableString directly through their own adapter. Each item
      // that is paired with a setVisible call is shown only when isTdbInfoVisible is true.
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.accountingYearMonthView, viewModelAccountingYearMonth);
      ViewExtensions.setVisible(this.accountingYearMonthView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.addressView, viewModelAddress);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.capitalStockView, viewModelCapitalStock);
      ViewExtensions.setVisible(this.capitalStockView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.establishedYearMonthView, viewModelEstablishedYearMonth);
      ViewExtensions.setVisible(this.establishedYearMonthView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.foundedYearMonthView, viewModelFoundedYearMonth);
      ViewExtensions.setVisible(this.foundedYearMonthView, viewModelIsTdbInfoVisible);
      // The one flag drives the TDB layout, the info container and eleven item views, so they show
      // or hide together. For example, a null view property gives false and hides every one of
      // them.
      ViewExtensions.setVisible(this.tdbInfoLayout, viewModelIsTdbInfoVisible);
      // The address, keyword, memo, name, url and both industry views get no visibility call here.
      // Their visibility stays as it was before this pass.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industryMainView, viewModelIndustryMainValue);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.juridicalPersonalityView, viewModelJuridicalPersonality);
      ViewExtensions.setVisible(this.juridicalPersonalityView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.keywordView, viewModelKeyword);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.latestSalesView, viewModelLatestSales);
      ViewExtensions.setVisible(this.latestSalesView, viewModelIsTdbInfoVisible);
      ViewExtensions.setVisible(this.infoContainer, viewModelIsTdbInfoVisible);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.industrySubView, viewModelIndustrySubValue);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.memoView, viewModelMemo);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.nameView, viewModelName);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.numberOfEmployeesView, viewModelNumberOfEmployees);
      ViewExtensions.setVisible(this.numberOfEmployeesView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.phoneNumberView, viewModelPhoneNumber);
      ViewExtensions.setVisible(this.phoneNumberView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.publicOfferingView, viewModelPublicOffering);
      ViewExtensions.setVisible(this.publicOfferingView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.representativeNameView, viewModelRepresentativeName);
      ViewExtensions.setVisible(this.representativeNameView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.tdbCodeView, viewModelTdbCode);
      ViewExtensions.setVisible(this.tdbCodeView, viewModelIsTdbInfoVisible);
      TextWithTitleItemView.TitleItemBindingAdapters.setText(this.urlView, viewModelUrl);
    }
  }
}
