package app.binding.company;

import android.view.View;
import android.widget.LinearLayout;

import app.model2.CompanyName;

import com.welrerio.view.util.CompanyLogoImageView;

public abstract class CompanySearchResultHolder extends w5.m_2 {
    public final CompanyLogoImageView logoView;
    public final LinearLayout logoContainer;

    public  CompanyName model;

    public CompanySearchResultHolder(w5.e_2 component, View root,
        CompanyLogoImageView logoView,
        LinearLayout logoContainer) {
        super(component, root, 0);
        this.logoView = logoView;
        this.logoContainer = logoContainer;
    }

    public abstract void setModel (CompanyName model);
}
