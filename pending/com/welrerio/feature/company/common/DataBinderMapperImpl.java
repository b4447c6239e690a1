/*
 * Maps one layout resource to its generated binding class and names three other modules' mappers
 * as dependencies for the data binding runtime to consult as well. getLayoutId turns the tag on an
 * inflated root view into a resource id through LayoutLookup. getDataBinder takes a resource id
 * and root view, checks that the view's tag names the same layout, then builds the binding from
 * the views found in the tree. Both lookup tables are keyed for the same single layout.
 */
package com.welrerio.feature.company.common;

import androidx.databinding.ViewDataBindingAccess;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.news.LayoutMiteTraReportBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Case number for the switch in getDataBinder. It must be above 0 because SparseIntArray.get
     * returns 0 for an absent key, and getDataBinder reads 0 as an unknown layout.
     */
    private static final int LAYOUT_LAYOUTFINANCIALANALYSISREPORT = 1;

    /**
     * Maps the layout resource id to the local case number and is sized for its one entry.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.layout_financial_analysis_report, LAYOUT_LAYOUTFINANCIALANALYSISREPORT);
    }

    /**
     * Keeping the tag table in a nested class means Java builds it on the first call to
     * getLayoutId, not when the outer mapper class loads.
     */
    public static final class LayoutLookup {
        public static final HashMap<String, Integer> keyToLayoutId = new HashMap<>(1);

        static {
            // The key has the form layout/<name>_<index>, and getDataBinder checks for the same
            // string before it binds.
            keyToLayoutId.put("layout/layout_financial_analysis_report_0", R.layout.layout_financial_analysis_report);
        }
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A new list is built on every call, with capacity 3 for the three mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welrerio.resources.DataBinderMapperImpl());
        result.add(new com.welrerio.view.util.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any id not registered here yields 0, so it skips straight to the null return at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The inflated root carries the layout tag, which tells which variant of the layout
            // was inflated.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case LAYOUT_LAYOUTFINANCIALANALYSISREPORT: {
                        if ("layout/layout_financial_analysis_report_0".equals(tag)) {
                            // Walks the view tree once and collects the 8 bound views into an
                            // array indexed by binding slot, with slot 0 as the root.
                            Object[] bindings = ViewDataBindingAccess.mapBindings(bindingComponent, view, 8, null,
                                    LayoutMiteTraReportBindingImpl.sViewsWithIds);
                            // The casts check the view types of the bound layout
                            TextView textView2 = (TextView) bindings[2];
                            WebView webView1 = (WebView) bindings[1];
                            TextView textView3 = (TextView) bindings[3];
                            ImageView imageView5 = (ImageView) bindings[5];
                            TextView textView7 = (TextView) bindings[7];
                            TextView textView6 = (TextView) bindings[6];
                            TextView textView4 = (TextView) bindings[4];
                            LayoutMiteTraReportBindingImpl binding = new LayoutMiteTraReportBindingImpl(
                                    bindingComponent, view, webView1, textView7, textView4);
                            // -1L sets every dirty bit, so the first binding pass writes all bound
                            // values.
                            binding.mDirtyFlags = -1L;
                            ((ConstraintLayout) bindings[0]).setTag(null);
                            // Runs after the root's layout-name tag is cleared on the line above.
                            // It attaches the binding itself to the view so the binding can be
                            // looked up from the view later.
                            ViewDataBindingAccess.setRootTag(binding, view);
                            // Requests a rebind, so the values reach the views on the next binding
                            // pass.
                            binding.invalidateAll();
                            return binding;
                        }
                        // Reached when the tag names a different layout or variant than the
                        // requested resource id.
                        throw new IllegalArgumentException("The tag for layout_financial_analysis_report is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Multi-root bindings are not built here. A registered id only triggers the tag check, and
        // the method returns null either way.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            if(views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which this mapper also uses as "not found"
        // for layout ids.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutLookup.keyToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
