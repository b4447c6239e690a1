package app.person.binding;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

/**
 * The binder of person detail's career rows (item_person_detail_career) and the card holders screen's rows
 * (person_detail_item_biz_card_holder), and the card history's exchange rows
 * (person_detail_item_biz_card_history_exchange_source, whose model sets its views itself), as the person detail
 * module's mapper binds them. That mapper stays out of the build; the root mapper takes this one.
 */
public final class PersonCareerBinderMapper extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.person_detail_item_biz_card_history_exchange_source) {
            return new ui.binding.PlainBindingImpl(component, view, 0);
        }
        if (layoutId == R.layout.item_person_detail_career) {
            return new app.persondetail.databinding.CareerRowBindingImpl(component, view);
        }
        // The holder row's binding takes a component; DataBindingUtil hands none where the app sets no default.
        return layoutId == R.layout.person_detail_item_biz_card_holder
                ? new PersonCareerItemBinding(component != null ? component : new DataBindingComponent() { }, view) : null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/person_detail_item_biz_card_history_exchange_source_0".equals(tag)) {
            return R.layout.person_detail_item_biz_card_history_exchange_source;
        }
        if ("layout/item_person_detail_career_0".equals(tag)) {
            return R.layout.item_person_detail_career;
        }
        return "layout/person_detail_item_biz_card_holder_0".equals(tag) ? R.layout.person_detail_item_biz_card_holder : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
