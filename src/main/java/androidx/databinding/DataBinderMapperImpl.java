package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates: it merges the mappers of the app's modules.
 * A module whose mapper is not in the build is skipped when the mappers are first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.welrerio.colleague.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.advancedsearch.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.beldatra.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.call.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.callhistory.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.camera.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.company.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.companydetail.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.contact.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.contactdetail.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.cyletix.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.dalvivel.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.financial_analysis.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.galdaria.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.imagepreview.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.importbizcardimage.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.incomingcalldisplay.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.information.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.inputlanguage.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.ixrarix.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.main.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.main.contactlist.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.main.home.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.main.userlist.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.message.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.news.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.newsdetail.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.notification.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.obvatec.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.persondetail.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.privacysetting.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.settings.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.sharebymessage.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.solberex.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.telvavia.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.tutorial.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.userdetail.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.virtualcard.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.virtualcard.common.DataBinderMapperImpl");
        addMapper("com.welrerio.feature.zenroza.DataBinderMapperImpl");
        addMapper("com.welrerio.legacy.DataBinderMapperImpl");
        addMapper("com.welrerio.resources.DataBinderMapperImpl");
        addMapper("com.welrerio.view.util.DataBinderMapperImpl");
    }
}
