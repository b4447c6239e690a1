package androidx.databinding;

/**
 * The root mapper that DataBindingUtil instantiates: it merges the mappers of the app's modules.
 * Each module is named by its package; a module whose mapper is not in the build is skipped when the mappers are first looked up.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper("com.welrerio.colleague.common");
        addMapper("com.welrerio.feature.advancedsearch");
        addMapper("com.welrerio.feature.beldatra");
        addMapper("com.welrerio.feature.call");
        addMapper("com.welrerio.feature.callhistory");
        addMapper("com.welrerio.feature.camera.common");
        addMapper("com.welrerio.feature.company.common");
        addMapper("com.welrerio.feature.companydetail");
        addMapper("com.welrerio.feature.contact.common");
        addMapper("com.welrerio.feature.contactdetail");
        addMapper("com.welrerio.feature.cyletix");
        addMapper("com.welrerio.feature.dalvivel");
        addMapper("com.welrerio.feature.financial_analysis");
        addMapper("com.welrerio.feature.galdaria");
        addMapper("com.welrerio.feature.imagepreview");
        addMapper("com.welrerio.feature.importbizcardimage");
        addMapper("com.welrerio.feature.incomingcalldisplay");
        addMapper("com.welrerio.feature.information");
        addMapper("com.welrerio.feature.inputlanguage");
        addMapper("com.welrerio.feature.ixrarix");
        addMapper("com.welrerio.feature.main");
        addMapper("com.welrerio.feature.main.contactlist");
        addMapper("com.welrerio.feature.main.home");
        addMapper("com.welrerio.feature.main.userlist");
        addMapper("com.welrerio.feature.message.common");
        addMapper("com.welrerio.feature.news.common");
        addMapper("com.welrerio.feature.newsdetail");
        addMapper("com.welrerio.feature.notification");
        addMapper("com.welrerio.feature.obvatec");
        addMapper("com.welrerio.feature.persondetail");
        addMapper("com.welrerio.feature.privacysetting");
        addMapper("com.welrerio.feature.settings");
        addMapper("com.welrerio.feature.sharebymessage");
        addMapper("com.welrerio.feature.solberex");
        addMapper("com.welrerio.feature.telvavia.common");
        addMapper("com.welrerio.feature.tutorial.common");
        addMapper("com.welrerio.feature.userdetail");
        addMapper("com.welrerio.feature.virtualcard");
        addMapper("com.welrerio.feature.virtualcard.common");
        addMapper("com.welrerio.feature.zenroza");
        addMapper("com.welrerio.legacy");
        addMapper("com.welrerio.resources");
        addMapper("com.welrerio.view.util");
        // The notification settings screen's layout, of the legacy module whose mapper is not in the build.
        addMapper(new app.persondetail.databinding.NotificationSettingsBinderMapper());
        // The user detail screen's layout, of the same legacy module.
        addMapper(new app.persondetail.databinding.UserDetailBinderMapper());
        // The virtual card main screen's layouts, of the virtual card module whose mapper is not in the build.
        addMapper(new app.binding2.VirtualCardMainBinderMapper());
        // The daily following contact list's layout, of the legacy module.
        addMapper(new com.welrerio.databinding.DailyFollowingContactListBinderMapper());
        // The daily company contacts' layout, of the same legacy module.
        addMapper(new com.welrerio.databinding.DailyFollowingCompanyContactListBinderMapper());
        // The contact detail screen's layouts, of the contact detail module whose mapper is not in the build.
        addMapper(new app.databinding2.ContactDetailBinderMapper());
        // The contact form's attendee pickers' card page and colleague row, of the same module.
        addMapper(new app.databinding2.AttendeePickerBinderMapper());
        // The contact form's event picker row, of the same module.
        addMapper(new app.databinding2.ScheduleEventBinderMapper());
        // The attendee picker's rows, of the attendee module whose mapper is not in the build.
        addMapper(new app.databinding2.ObvaTecBinderMapper());
        // The call history screen's layouts, of the call history module whose mapper is not in the build.
        addMapper(new app.calllog.binding.CallHistoryBinderMapper());
        // The home feed's promotion row, of the home module whose mapper is not in the build.
        addMapper(new ov.PromotionBinderMapper());
        // The company's latest news screen, its lists and rows, of the company detail module whose mapper is not in the build.
        addMapper(new app.binding.CompanyNewsBinderMapper());
        // The person share sheet's layouts, of the share module whose mapper is not in the build.
        addMapper(new shimmer.PersonShareSheetBinderMapper());
        // The camera screen's and a captured card detail's layouts, of the capture module whose mapper is not in the build.
        addMapper(new databinding.CameraBinderMapper());
        // The company detail screen's tab layouts, of the company detail module whose mapper is not in the build.
        addMapper(new app.binding.CompanyDetailTabsBinderMapper());
        // The contacts with a person, of the person detail module whose mapper is not in the build.
        addMapper(new app.person.binding.PersonContactListBinderMapper());
        // Person detail's own card page and its person info page's sections, of the legacy module.
        addMapper(new app.persondetail.databinding.PersonDetailBinderMapper());
        // The company detail's familiar users screen and people rows, of the same company detail module.
        addMapper(new app.binding.CompanyPeopleBinderMapper());
        // The captured cards' settings rows, of the capture module whose mapper is not in the build.
        addMapper(new app.telvavia.binding.CapturedTelvaViaSettingBinderMapper());
        // The finance and performance screen's tabs and rows, of the company detail module whose mapper is not in the build.
        addMapper(new app.binding.CompanyFinanceBinderMapper());
        // The company search result screen and its rows, of the card search module whose mapper is not in the build.
        addMapper(new app.binding.company.CompanySearchResultBinderMapper());
        // The card search screen, its result tabs and card rows, of the same card search module.
        addMapper(new app.binding.company.CardSearchBinderMapper());
        // Person detail's career rows and the card holders screen's rows, of the person detail module whose mapper is not in the build.
        addMapper(new app.person.binding.PersonCareerBinderMapper());
    }
}
