/*
 * Maps one data-binding layout resource to its binding object. b turns the resource ID into a
 * local number through INTERNAL_LAYOUT_ID_LOOKUP and checks the root view's tag. It then gathers
 * the views into an 18-slot array and assembles a MiteTraReportBinding from them. d runs the
 * reverse lookup, tag string to resource ID, through MiteTraLayoutTags, c yields null for
 * multi-root requests, and a lists the mappers of dependent modules.
 */
package com.welrerio.feature.financial_analysis;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import w5.d_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.news.NewsDetailBinding;
import financialbinding.MiteTraReportBinding;

public class DataBinderMapperImpl extends d_2 {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and b reads 0
   * as a layout it does not handle.
   */
  private static final int LAYOUT_FINANCIALANALYSISACTIVITYFINANCIALANALYSISREPORT = 1;

  /**
   * Capacity 1 matches the single layout registered in the static block.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.financial_analysis_activity_financial_analysis_report, LAYOUT_FINANCIALANALYSISACTIVITYFINANCIALANALYSISREPORT);
  }

  @Override
  public final ViewDataBinding b(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any resource ID not registered above reads as 0 and goes straight to the null return without
    // touching the view.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A registered layout whose root has no tag is rejected with an exception rather than a
        // null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FINANCIALANALYSISACTIVITYFINANCIALANALYSISREPORT: {
          // This string must equal the key stored in MiteTraLayoutTags; changing one without the
          // other makes b and d disagree.
          if("layout/financial_analysis_activity_financial_analysis_report_0".equals(tag)) {
            Object includes = MiteTraReportBinding.includes;
            // The count 18 covers slots 0 through 17, every one of which is read below; the
            // include and id tables come from MiteTraReportBinding's static fields.
            Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 18, MiteTraReportBinding.includes, MiteTraReportBinding.viewsWithIds);
            Button button = (Button) bindings[11];
            NewsDetailBinding includedBinding = (NewsDetailBinding) bindings[2];
            ConstraintLayout layout = (ConstraintLayout) bindings[5];
            ImageView imageView = (ImageView) bindings[6];
            TextView textView = (TextView) bindings[7];
            MessageView messageView = (MessageView) bindings[14];
            ImageView secondImageView = (ImageView) bindings[16];
            MessageView secondMessageView = (MessageView) bindings[12];
            ConstraintLayout secondLayout = (ConstraintLayout) bindings[8];
            ImageView thirdImageView = (ImageView) bindings[9];
            TextView secondTextView = (TextView) bindings[10];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            NestedScrollView scrollView = (NestedScrollView) bindings[1];
            TextView thirdTextView = (TextView) bindings[17];
            ConstraintLayout thirdLayout = (ConstraintLayout) bindings[15];
            Toolbar toolbar = (Toolbar) bindings[3];
            MessageView thirdMessageView = (MessageView) bindings[13];
            MiteTraReportBinding binding = new MiteTraReportBinding(component, view, button, includedBinding, layout, messageView, secondMessageView, secondLayout, progressBar, scrollView, thirdLayout, toolbar, thirdMessageView);
            // Mark every binding as dirty.
            binding.dirtyFlags = -1L;
            // Point the included layout's binding back at its container.
            ViewDataBinding included = binding.includedBinding;
            // Guarded because the slot read for the included binding may hold null.
            if (included != null) {
              included.k = binding;
            }
            ((ConstraintLayout) bindings[0]).setTag(null);
            binding.scrollView.setTag(null);
            binding.j0(view);
            binding.E();
            return binding;
          }
          // Reached when the layout ID is known but the tag is any other string, for example a
          // suffix other than _0.
          throw new IllegalArgumentException("The tag for financial_analysis_activity_financial_analysis_report is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding c(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns before the lookup, so views[0] is never read out of range.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends in null; a registered layout only adds the tag check, which throws when the
    // first view is untagged.
    return null;
  }

  @Override
  public final int d(String tag) {
    // A null tag gives 0 without a map lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = MiteTraLayoutTags.layoutTags.get(tag);
    // Unknown tags also give 0; a hit is unboxed to the layout resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final List<d_2> a() {
    // Capacity 6 matches the six mappers added below.
    ArrayList<d_2> result = new ArrayList<d_2>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.welrerio.feature.company.common.DataBinderMapperImpl());
    result.add(new com.welrerio.resources.DataBinderMapperImpl());
    result.add(new com.welrerio.view.util.DataBinderMapperImpl());
    result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
    return result;
  }

  public static final class MiteTraLayoutTags {
    /**
     * The reverse of INTERNAL_LAYOUT_ID_LOOKUP's purpose: tag string as key, layout resource ID as
     * value, one entry.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(1);

    static {
      layoutTags.put("layout/financial_analysis_activity_financial_analysis_report_0", R.layout.financial_analysis_activity_financial_analysis_report);
    }
  }
}
