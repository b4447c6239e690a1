/*
 * Click listener that remembers a company's id and name and, when the view is clicked, reports
 * both to the listener of the fragment it was made for.
 */
package contactdetail;

import android.view.View;

import com.welrerio.domain.entity.CompanyId;

import app.model2.CompanyName;

public final class CompanyClickListener implements View.OnClickListener {

    public final ContactFragment contactFragment;

    public final CompanyId companyId;

    public final CompanyName companyName;

    public CompanyClickListener(ContactFragment contactFragment, CompanyId companyId, CompanyName companyName) {
        this.contactFragment = contactFragment;
        this.companyId = companyId;
        this.companyName = companyName;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is fetched from the fragment at click time, not stored at construction.
        this.contactFragment.getListener().onCompanyClick(this.companyId, this.companyName);
    }
}
