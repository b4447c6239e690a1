package app.binding.contact;

import android.view.View;
import android.widget.TextView;

import app.attendee.model.CompanyClickListener;
import app.model.company.ObvaTecCompanyItem;
import com.welrerio.view.util.CompanyLogoImageView;
import w5.m_2;

/**
 * Base for a company card. It exposes the name, logo and company views plus the item and presenter
 * variables, which stay null until their setters run.
 */
public abstract class CompanyCardBindingBase extends m_2 {
    public CompanyClickListener presenter;
    public ObvaTecCompanyItem item;

    public CompanyCardBindingBase(w5.e_2 __bindingComponent, View __root
            , TextView nameText, CompanyLogoImageView logoImage, TextView companyText
    ) {
        super(__bindingComponent, __root, 0);
        this.nameText = nameText;
        this.logoImage = logoImage;
        this.companyText = companyText;
    }
    public abstract void setItem(ObvaTecCompanyItem Item);

    public final TextView nameText;

    public abstract void setPresenter(CompanyClickListener Presenter);

    public final CompanyLogoImageView logoImage;

    public final TextView companyText;

}
