package app.binding.company;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binder of the company search result screen and its company rows, as the card search module's mapper
 * (com.welrerio.feature.solberex.DataBinderMapperImpl) binds them. That mapper stays out of the build; the root
 * mapper takes this one.
 */
public final class CompanySearchResultBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both bindings map their views in their own constructors.
        if (layoutId == R.layout.activity_company_search_result) {
            return new MessageListBindingImpl(component, view);
        }
        return layoutId == R.layout.item_company_name_with_logo ? new CompanyLogoBinding(component, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_company_search_result_0".equals(tag)) {
            return R.layout.activity_company_search_result;
        }
        return "layout/item_company_name_with_logo_0".equals(tag) ? R.layout.item_company_name_with_logo : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
