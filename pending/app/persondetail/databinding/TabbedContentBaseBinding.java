package app.persondetail.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import app.telvavia.binding.GaldaRiaBinding;
import app.telvavia.binding.LanguageSettingBinding;
import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;

/**
 * Base for a tabbed screen: a ViewPager2, a toolbar and title, and two included bindings, a card
 * list and a language setting.
 */
@SuppressWarnings("ALL")
public abstract class TabbedContentBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final GaldaRiaBinding firstItemView;

  @NonNull
  public final LanguageSettingBinding secondItemView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Both bound values are nullable, and their setters are left to subclasses.
   */
  public CapturedTelvaViaViewModel mSelectedItem;

  public CapturedImageViewModel mViewState;

  public TabbedContentBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, LinearLayout tabContainer,
      ViewPager2 pager, GaldaRiaBinding firstItemView, LanguageSettingBinding secondItemView,
      Toolbar toolbar, TextView titleText) {
    super(_bindingComponent, _root, 5);
    this.tabContainer = tabContainer;
    this.pager = pager;
    this.firstItemView = firstItemView;
    this.secondItemView = secondItemView;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  public abstract void setSelectedItem(@Nullable CapturedTelvaViaViewModel selectedItem);

  public abstract void setViewState(@Nullable CapturedImageViewModel viewState);
}
