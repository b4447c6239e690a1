/*
 * Restart lambda for CompanyDetailContent. It holds all 57 of that composable's arguments, five
 * change-flag words and defaultFlags, all in final fields set once by the constructor. Each time
 * the Compose runtime invokes it with a composer, it calls CompanyDetailContent with the stored
 * values in constructor order. No argument is inspected or recomputed, so every restart replays
 * what was captured when the instance was built.
 */
package app.companydetail2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.companydetail.ui.CompanyDetailState;
import app.companydetail.ui.CompanyInfoFormatter;
import app.dispatch2.SwitchedValueAction;
import handlers.FilterStateHandler;
import handlers.ScrollStateHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.location.LocaleSetting;
import navigation.Navigator;
import riskassessment.RiskAssessmentLabelMapper;
import app.ui.compose.ScrollState;

public final class ContentForwarder implements Function2 {
  public final Modifier modifier;

  /**
   * Forwarded as the second argument without being read. CompanyClickAction, by contrast, branches
   * on the same state type.
   */
  public final CompanyDetailState uiState;

  /**
   * Holds a ScrollState and fills the third slot. The scrollState field further down is a
   * ScrollStateHandler, so mixing the two up fails to compile.
   */
  public final ScrollState colors;

  public final Navigator navigator;

  /**
   * This field and the next three hold a CompanyInfoFormatter, a LocaleSetting, a DataSourceInfo
   * and a ContentState. They fill slots five to eight, and this class adds nothing to them.
   */
  public final CompanyInfoFormatter repository;

  public final LocaleSetting viewModel;

  public final DataSourceInfo strings;

  public final ContentState dimens;

  public final RiskAssessmentLabelMapper actions;

  /**
   * From here the constructor takes callbacks typed only as raw Function0, Function1, Function2 or
   * Function3. Many neighbours share an arity, so two Function1 arguments given in the wrong order
   * compile and run with their handlers swapped.
   */
  public final Function0 onCancel;

  public final Function1 onItemClick;

  public final Function1 onItemLongClick;

  public final Function1 onSelect;

  public final Function1 onDismiss;

  /**
   * A Function2 placed among the callbacks. It is stored and forwarded like the rest and never
   * called by this class.
   */
  public final Function2 content;

  public final Function0 onConfirm;

  public final Function1 onEdit;

  public final Function1 onDelete;

  public final Function1 onShare;

  public final Function1 onOpen;

  public final Function0 onRefresh;

  public final Function1 onFilter;

  public final Function0 onSort;

  public final Function1 onPageChange;

  public final Function1 onToggle;

  public final Function1 onExpand;

  public final Function0 onCollapse;

  public final Function0 onRetry;

  public final Function1 onSearch;

  public final Function1 onClear;

  public final Function1 onBack;

  public final Function1 onNext;

  public final Function0 onPrevious;

  public final Function0 onSave;

  public final Function0 onClose;

  public final FilterStateHandler filterState;

  public final Function1 onTagClick;

  public final Function1 onLinkClick;

  public final Function1 onImageClick;

  public final Function1 onMenuClick;

  public final Function1 onSwipe;

  public final Function1 onDrag;

  public final Function0 onLongPress;

  public final Function0 onDoubleClick;

  public final Function1 onHeaderClick;

  public final Function1 onFooterClick;

  public final Function1 onSectionClick;

  /**
   * The only Function3 in the list. Raw function types fix the arity but not the parameter types,
   * so the compiler checks nothing beyond the three-argument shape.
   */
  public final Function3 onRowAction;

  public final Function1 onRowClick;

  public final Function2 overlayContent;

  public final Function0 onSubmit;

  public final Function0 onReset;

  public final SwitchedValueAction dataSource;

  public final Function1 onLoadMore;

  public final Function0 onBackPressed;

  public final ScrollStateHandler scrollState;

  public final Function1 trailingContent;

  /**
   * changed through changed4 are five separate flag words. Only this first one gets its lowest bit
   * set on restart.
   */
  public final int changed;

  public final int changed1;

  public final int changed2;

  public final int changed3;

  public final int changed4;

  /**
   * Unlike IconForwarder and ToggleForwarder, this class also runs defaultFlags through
   * updateChangedFlags before passing it on.
   */
  public final int defaultFlags;

  /**
   * Adding, removing or reordering a parameter means changing this constructor, the fields and the
   * call in invoke together. Many neighbouring parameters share a type, so a mismatch usually
   * compiles and fails only at runtime.
   */
  public ContentForwarder(Modifier modifier, CompanyDetailState uiState, ScrollState colors,
      Navigator navigator, CompanyInfoFormatter repository, LocaleSetting viewModel,
      DataSourceInfo strings, ContentState dimens, RiskAssessmentLabelMapper actions,
      Function0 onCancel, Function1 onItemClick, Function1 onItemLongClick,
      Function1 onSelect, Function1 onDismiss, Function2 content,
      Function0 onConfirm, Function1 onEdit, Function1 onDelete, Function1 onShare,
      Function1 onOpen, Function0 onRefresh, Function1 onFilter,
      Function0 onSort, Function1 onPageChange, Function1 onToggle,
      Function1 onExpand, Function0 onCollapse, Function0 onRetry,
      Function1 onSearch, Function1 onClear, Function1 onBack, Function1 onNext,
      Function0 onPrevious, Function0 onSave, Function0 onClose,
      FilterStateHandler filterState, Function1 onTagClick, Function1 onLinkClick,
      Function1 onImageClick, Function1 onMenuClick, Function1 onSwipe,
      Function1 onDrag, Function0 onLongPress, Function0 onDoubleClick,
      Function1 onHeaderClick, Function1 onFooterClick, Function1 onSectionClick,
      Function3 onRowAction, Function1 onRowClick, Function2 overlayContent,
      Function0 onSubmit, Function0 onReset, SwitchedValueAction dataSource,
      Function1 onLoadMore, Function0 onBackPressed, ScrollStateHandler scrollState,
      Function1 trailingContent, int changed, int changed1, int changed2, int changed3,
      int changed4, int defaultFlags) {
    super();
    this.modifier = modifier;
    this.uiState = uiState;
    this.colors = colors;
    this.navigator = navigator;
    this.repository = repository;
    this.viewModel = viewModel;
    this.strings = strings;
    this.dimens = dimens;
    this.actions = actions;
    this.onCancel = onCancel;
    this.onItemClick = onItemClick;
    this.onItemLongClick = onItemLongClick;
    this.onSelect = onSelect;
    this.onDismiss = onDismiss;
    this.content = content;
    this.onConfirm = onConfirm;
    this.onEdit = onEdit;
    this.onDelete = onDelete;
    this.onShare = onShare;
    this.onOpen = onOpen;
    this.onRefresh = onRefresh;
    this.onFilter = onFilter;
    this.onSort = onSort;
    this.onPageChange = onPageChange;
    this.onToggle = onToggle;
    this.onExpand = onExpand;
    this.onCollapse = onCollapse;
    this.onRetry = onRetry;
    this.onSearch = onSearch;
    this.onClear = onClear;
    this.onBack = onBack;
    this.onNext = onNext;
    this.onPrevious = onPrevious;
    this.onSave = onSave;
    this.onClose = onClose;
    this.filterState = filterState;
    this.onTagClick = onTagClick;
    this.onLinkClick = onLinkClick;
    this.onImageClick = onImageClick;
    this.onMenuClick = onMenuClick;
    this.onSwipe = onSwipe;
    this.onDrag = onDrag;
    this.onLongPress = onLongPress;
    this.onDoubleClick = onDoubleClick;
    this.onHeaderClick = onHeaderClick;
    this.onFooterClick = onFooterClick;
    this.onSectionClick = onSectionClick;
    this.onRowAction = onRowAction;
    this.onRowClick = onRowClick;
    this.overlayContent = overlayContent;
    this.onSubmit = onSubmit;
    this.onReset = onReset;
    this.dataSource = dataSource;
    this.onLoadMore = onLoadMore;
    this.onBackPressed = onBackPressed;
    this.scrollState = scrollState;
    this.trailingContent = trailingContent;
    this.changed = changed;
    this.changed1 = changed1;
    this.changed2 = changed2;
    this.changed3 = changed3;
    this.changed4 = changed4;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(final Object composerArg, final Object changedArg) {
    // The casts assume the runtime passes a Composer and a Number. Anything else throws
    // ClassCastException here, before CompanyDetailContent is reached.
    Composer composer = (Composer)composerArg;
    ((Number)changedArg).intValue();
    // The first flag word is ORed with 1 before updateChangedFlags. changed1 to changed4 and
    // defaultFlags go through updateChangedFlags without that bit.
    CompanyDetailScreenKt.CompanyDetailContent(this.modifier, this.uiState, this.colors, this.navigator, this.repository, this.viewModel, this.strings, this.dimens, this.actions, this.onCancel, this.onItemClick, this.onItemLongClick, this.onSelect, this.onDismiss, this.content, this.onConfirm, this.onEdit, this.onDelete, this.onShare, this.onOpen, this.onRefresh, this.onFilter, this.onSort, this.onPageChange, this.onToggle, this.onExpand, this.onCollapse, this.onRetry, this.onSearch, this.onClear, this.onBack, this.onNext, this.onPrevious, this.onSave, this.onClose, this.filterState, this.onTagClick, this.onLinkClick, this.onImageClick, this.onMenuClick, this.onSwipe, this.onDrag, this.onLongPress, this.onDoubleClick, this.onHeaderClick, this.onFooterClick, this.onSectionClick, this.onRowAction, this.onRowClick, this.overlayContent, this.onSubmit, this.onReset, this.dataSource, this.onLoadMore, this.onBackPressed, this.scrollState, this.trailingContent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), RecomposeScopeImplKt.updateChangedFlags(this.changed3), RecomposeScopeImplKt.updateChangedFlags(this.changed4), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags));
    return Unit.INSTANCE;
  }
}
