package app.persondetail.ui;

import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment;

/**
 * Cast target for the component in InjectableFragment when kind is 2: it injects the own card
 * fragment.
 */
public interface CompanyNewsCompanyNewsItemBinding {
    void inject(OwnTelvaViaFragment fragment);
}
