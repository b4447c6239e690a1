package company.detail.state;

import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity;

/**
 * Implemented by the object returned from the activity's B(), which ActivityInjectionListener
 * casts to this type.
 */
public interface CompanyDetailSocInjector {
    void inject(CompanyDetailSocActivity activity);
}
