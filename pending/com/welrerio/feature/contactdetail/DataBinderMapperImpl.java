/*
 * Turns inflated views of this module's 32 data-binding layouts into binding objects, and tells
 * the data-binding runtime which other modules' mappers it should also consult. A layout resource
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 32. The
 * single-view getDataBinder switches on that number, checks the root view's tag string, collects
 * the tagged child views with ViewDataBindingAccess.mapBindings and wires them into the matching
 * binding class. getLayoutId works in the other direction, from a tag string to a layout id,
 * through the TagLookup table. Both tables are filled in static initializers, and the methods here
 * only read them.
 */
package com.welrerio.feature.contactdetail;

import androidx.databinding.ViewDataBindingAccess;

import app.ui.compose.LayoutIdMapHelper;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;
import com.welrerio.view.util.balloon.Balloon;
import com.welrerio.viewcomponent.messageview.MessageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.CapturedBizCardDao;
import binding.CalendarWeekDatesBinding;
import binding.CardAction;
import binding.CompanyInformationSectionItemBinding;
import binding.CompanyNewsBizCardRenewalItemBinding;
import binding.CompanyNewsCompanyNewsItemBinding;
import binding.CompanyNewsPersonnelChangeItemBinding;
import binding.CompanyOpportunityItemBinding;
import binding.CompanyShareBottomSheetBinding;
import binding.CapturedBizCardInsertAdapter;
import binding.ContactAttachmentImagePreviewBinding;
import binding.ContactAttachmentItemBinding;
import binding.ContactBodyIncludedBinding;
import binding.ContactBodyLabelBinding;
import binding.ContactDetailBinding;
import binding.ContactDetailIncludedBinding;
import binding.ContactEditBinding;
import binding.ContactEditIncludedBinding;
import binding.ContactEditNameBinding;
import binding.DayBinding;
import binding.DisabledVirtualCardUrlNotificationModel;
import binding.ExternalAttendeeItemBinding;
import binding.FetchFollowingColleagueActionCreator;
import binding.FfSubcomponent;
import binding.FinanceAndPerformanceInfoChildAssetItemBinding;
import binding.FinanceAndPerformanceInfoChildItemBinding;
import binding.FinanceAndPerformanceInfoParentSectionItemBinding;
import binding.FinanceInfoAnalysisReportFragmentBinding;
import binding.FinanceInfoFragmentBinding;
import binding.InternalNewsResponse;
import binding.LatestCompanyContactItemBinding;
import binding.LikeButton;
import binding.MultiFactorAuthenticationSettingRequiredNotificationModel;
import binding.ResignationNotificationModel;
import binding.ResignedNotificationModel;
import binding.ResolveCardStateContinuation;
import binding.SelectCalendarBinding;
import binding.SelectScheduleBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Mapper for this module's layouts only. Any layout id it does not know produces null or 0 from
 * its methods, and the dependency list from collectDependencies points the runtime at the mappers
 * that cover the remaining layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local layout numbers used as switch labels in getDataBinder. They start at 1, not 0, because
     * SparseIntArray.get returns 0 for a missing key, so 0 has to stay free to mean "not one of
     * this module's layouts". Each value must be unique and must have exactly one put in the
     * static block below; a number with no put can never be reached.
     */
    private static final int LAYOUT_CONTACTATTACHMENTIMAGEPREVIEW = 1;
    private static final int LAYOUT_CONTACTDETAILACTIVITYCONTACTDETAIL = 2;
    private static final int LAYOUT_CONTACTDETAILACTIVITYCONTACTEDIT = 3;
    private static final int LAYOUT_CONTACTDETAILACTIVITYSELECTCALENDAR = 4;
    private static final int LAYOUT_CONTACTDETAILACTIVITYSELECTSCHEDULE = 5;
    private static final int LAYOUT_CONTACTDETAILCONTACTADDATTACHMENTLAYOUT = 6;
    private static final int LAYOUT_CONTACTDETAILDIALOGFRAGMENTCALENDARSYNCPROBLEM = 7;
    private static final int LAYOUT_CONTACTDETAILEDITITEMATTACHMENT = 8;
    private static final int LAYOUT_CONTACTDETAILFRAGMENTCONTACTSHAREBOTTOMSHEET = 9;
    private static final int LAYOUT_CONTACTDETAILITEMATTACHMENT = 10;
    private static final int LAYOUT_CONTACTDETAILITEMCALENDARDATE = 11;
    private static final int LAYOUT_CONTACTDETAILITEMCALENDAROWNER = 12;
    private static final int LAYOUT_CONTACTDETAILITEMCALENDARWEEKDATES = 13;
    private static final int LAYOUT_CONTACTDETAILITEMCOLLEAGUESELECT = 14;
    private static final int LAYOUT_CONTACTDETAILITEMCONTACTBODY = 15;
    private static final int LAYOUT_CONTACTDETAILITEMCONTACTREACTIONDELETEDUSER = 16;
    private static final int LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEEGROUPEDBYCOMPANY = 17;
    private static final int LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEENAMETEXT = 18;
    private static final int LAYOUT_CONTACTDETAILITEMMESSAGE = 19;
    private static final int LAYOUT_CONTACTDETAILITEMPROGRESSOFREPLYMESSAGE = 20;
    private static final int LAYOUT_CONTACTDETAILITEMREPLYTOTHREADFORM = 21;
    private static final int LAYOUT_CONTACTDETAILITEMSCHEDULEEVENT = 22;
    private static final int LAYOUT_CONTACTDETAILITEMSELECTABLECALENDAR = 23;
    private static final int LAYOUT_CONTACTDETAILITEMSHOWMOREREPLYMESSAGEBUTTON = 24;
    private static final int LAYOUT_CONTACTDETAILITEMTODAYSEVENT = 25;
    private static final int LAYOUT_CONTACTDETAILVIEWAPPEALLOADGOOGLECALENDAR = 26;
    private static final int LAYOUT_CONTACTDETAILVIEWCOMMENTINPUTFORM = 27;
    private static final int LAYOUT_CONTACTDETAILVIEWCONTACTDETAILATTENDEEOPEN = 28;
    private static final int LAYOUT_CONTACTDETAILVIEWCONTACTDETAILEXTERNALATTENDEEITEM = 29;
    private static final int LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMBIZCARDITEM = 30;
    private static final int LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMCOLLEAGUEITEM = 31;
    private static final int LAYOUT_CONTACTDETAILVIEWUSERNAMEWITHICON = 32;

    /**
     * Maps R.layout resource ids to the local numbers above. The initial capacity of 32 matches
     * the 32 puts in the static block, so filling it needs no resize. It is public and static, so
     * it is shared by every instance of this mapper.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

    static {
        // Each put pairs a resource id with its local number, e.g.
        // R.layout.contact_detail_item_message maps to 19. Adding a layout to this module means
        // adding a constant, a put here, a switch case in getDataBinder and a tag entry in
        // TagLookup; if any one of them is missing, that layout's binding is never created.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_activity_contact_attachment_image_preview, LAYOUT_CONTACTATTACHMENTIMAGEPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_activity_contact_detail, LAYOUT_CONTACTDETAILACTIVITYCONTACTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_activity_contact_edit, LAYOUT_CONTACTDETAILACTIVITYCONTACTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_activity_select_calendar, LAYOUT_CONTACTDETAILACTIVITYSELECTCALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_activity_select_schedule, LAYOUT_CONTACTDETAILACTIVITYSELECTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_contact_add_attachment_layout, LAYOUT_CONTACTDETAILCONTACTADDATTACHMENTLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_dialog_fragment_calendar_sync_problem, LAYOUT_CONTACTDETAILDIALOGFRAGMENTCALENDARSYNCPROBLEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_edit_item_attachment, LAYOUT_CONTACTDETAILEDITITEMATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_fragment_contact_share_bottom_sheet, LAYOUT_CONTACTDETAILFRAGMENTCONTACTSHAREBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_attachment, LAYOUT_CONTACTDETAILITEMATTACHMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_calendar_date, LAYOUT_CONTACTDETAILITEMCALENDARDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_calendar_owner, LAYOUT_CONTACTDETAILITEMCALENDAROWNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_calendar_week_dates, LAYOUT_CONTACTDETAILITEMCALENDARWEEKDATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_colleague_select, LAYOUT_CONTACTDETAILITEMCOLLEAGUESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_contact_body, LAYOUT_CONTACTDETAILITEMCONTACTBODY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_contact_reaction_deleted_user, LAYOUT_CONTACTDETAILITEMCONTACTREACTIONDELETEDUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_external_attendee_grouped_by_company, LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEEGROUPEDBYCOMPANY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_external_attendee_name_text, LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEENAMETEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_message, LAYOUT_CONTACTDETAILITEMMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_progress_of_reply_message, LAYOUT_CONTACTDETAILITEMPROGRESSOFREPLYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_reply_to_thread_form, LAYOUT_CONTACTDETAILITEMREPLYTOTHREADFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_schedule_event, LAYOUT_CONTACTDETAILITEMSCHEDULEEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_selectable_calendar, LAYOUT_CONTACTDETAILITEMSELECTABLECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_show_more_reply_message_button, LAYOUT_CONTACTDETAILITEMSHOWMOREREPLYMESSAGEBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_item_todays_event, LAYOUT_CONTACTDETAILITEMTODAYSEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_appeal_load_google_calendar, LAYOUT_CONTACTDETAILVIEWAPPEALLOADGOOGLECALENDAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_comment_input_form, LAYOUT_CONTACTDETAILVIEWCOMMENTINPUTFORM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_contact_detail_attendee_open, LAYOUT_CONTACTDETAILVIEWCONTACTDETAILATTENDEEOPEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_contact_detail_external_attendee_item, LAYOUT_CONTACTDETAILVIEWCONTACTDETAILEXTERNALATTENDEEITEM);
        // The constant name and the layout name differ here, but only the pairing matters: this
        // resource id leads to case 30 of the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_message_input_form_telvavia_item, LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMBIZCARDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_message_input_form_colleague_item, LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMCOLLEAGUEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.contact_detail_view_user_name_with_icon, LAYOUT_CONTACTDETAILVIEWUSERNAMEWITHICON);
    }

    // Each binding is built here from the mapped views: included bindings are linked to their
    // container, bound views get their tags cleared and the binding is registered on the root.
    @Override
    public final ViewDataBinding getDataBinder(w5.DataBindingComponent component, View view, int layoutId) {
        // Translates the resource id to a local number. For an id this module does not own, get
        // returns 0, the if below is skipped and the method returns null. Example: an id from
        // another module gives 0 and then null, while
        // R.layout.contact_detail_activity_select_calendar gives 4 and reaches case 4.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The plain tag (not a keyed tag) on the root view carries the layout name and
            // variant, in the form "layout/<name>_0". The switch below compares it by exact string
            // equality.
            final Object tag = view.getTag();
            // A null tag is rejected before the switch, so no case has to handle it. An untagged
            // root would otherwise fail every equals check below with a less specific message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case follows the same order: verify the tag, map the views, construct the
            // binding, set the dirty flags, link any included bindings, clear the mapping tags,
            // register the binding on the root, and finally call invalidateAll. Five cases skip
            // everything after the tag check and hand all the work to the binding's constructor.
            switch(localizedLayoutId) {
                case  LAYOUT_CONTACTATTACHMENTIMAGEPREVIEW: {
                    // The tag must be exactly this string. A root inflated from a layout whose tag
                    // carries another suffix or name throws here instead of being cast into views
                    // of the wrong types further down.
                    if (!"layout/contact_detail_activity_contact_attachment_image_preview_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_activity_contact_attachment_image_preview is invalid. Received: " + tag);
                    }
                    // mapBindings returns an array with one slot per bound view; here there are 6
                    // slots, numbered 0 to 5. Slot 0 is the root, and each later index is fixed by
                    // the tags in the layout and by the sViewsWithIds table, so the casts below
                    // depend on those indices matching the layout exactly. No include table is
                    // passed because this layout has no included bindings.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ContactAttachmentImagePreviewBinding.sViewsWithIds);
                    // Each slot is cast to the view type the layout declares there. A mismatch
                    // between layout and index throws ClassCastException at this point rather than
                    // failing later during binding.
                    FrameLayout frameLayout = (FrameLayout) bindings[0];
                    LinearLayout linearLayout = (LinearLayout) bindings[3];
                    PhotoView photoView = (PhotoView) bindings[2];
                    ProgressBar progressBar = (ProgressBar) bindings[1];
                    Button button = (Button) bindings[5];
                    Toolbar toolbar = (Toolbar) bindings[4];
                    // The constructor gets the component, the root view and the mapped views. The
                    // order of its arguments belongs to the binding class and does not follow the
                    // order of the array indices.
                    ContactAttachmentImagePreviewBinding binding = new ContactAttachmentImagePreviewBinding(component, view, frameLayout, linearLayout, photoView, progressBar, button, toolbar);
                    // -1L sets every bit of the 64-bit flag mask, so every tracked field counts as
                    // changed until the first executeBindings clears its bits.
                    binding.mDirtyFlags = -1L;
                    // Clears the tags that mapBindings used to find these views, which leaves the
                    // plain tag slot free for other code that calls setTag or getTag on the same
                    // views.
                    binding.frameLayout.setTag(null);
                    binding.linearLayout.setTag(null);
                    binding.photoView.setTag(null);
                    binding.progressBar.setTag(null);
                    // Stores the binding on the root under the R.id.dataBinding key, which lets
                    // code that holds only the root view look up its binding. In this case the
                    // root is also a field of the binding, so the keyed tag is set directly.
                    view.setTag(R.id.dataBinding, binding);
                    // Requests the first full bind. It runs only after the binding is fully wired,
                    // so the pending rebind works on a complete object.
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILACTIVITYCONTACTDETAIL: {
                    if (!"layout/contact_detail_activity_contact_detail_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_activity_contact_detail is invalid. Received: " + tag);
                    }
                    // 26 slots. This layout has included sub-layouts, so both the include table
                    // and the id table are passed. Included layouts come back in the array as
                    // binding objects rather than views, as slot 7 shows.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 26, ContactDetailBinding.sIncludes, ContactDetailBinding.sViewsWithIds);
                    FrameLayout frameLayout = (FrameLayout) bindings[6];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[22];
                    ImageView imageView = (ImageView) bindings[23];
                    TextView textView = (TextView) bindings[24];
                    // Slot 7 holds a whole included binding, not a view, which is why it is cast
                    // to a ViewDataBinding subtype.
                    ContactDetailIncludedBinding includedBinding = (ContactDetailIncludedBinding) bindings[7];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[5];
                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[9];
                    View childView = (View) bindings[18];
                    ComposeView composeView = (ComposeView) bindings[25];
                    MessageView messageView = (MessageView) bindings[4];
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) bindings[15];
                    ImageView imageView2 = (ImageView) bindings[16];
                    TextView textView2 = (TextView) bindings[17];
                    MessageView messageView2 = (MessageView) bindings[3];
                    ProgressBar progressBar = (ProgressBar) bindings[1];
                    ConstraintLayout constraintLayout4 = (ConstraintLayout) bindings[11];
                    ConstraintLayout constraintLayout5 = (ConstraintLayout) bindings[10];
                    ConstraintLayout constraintLayout6 = (ConstraintLayout) bindings[19];
                    ImageView imageView3 = (ImageView) bindings[20];
                    TextView textView3 = (TextView) bindings[21];
                    ConstraintLayout constraintLayout7 = (ConstraintLayout) bindings[12];
                    ImageView imageView4 = (ImageView) bindings[13];
                    TextView textView4 = (TextView) bindings[14];
                    Toolbar toolbar = (Toolbar) bindings[8];
                    MessageView messageView3 = (MessageView) bindings[2];
                    // Only part of the mapped views are passed to this constructor; the remaining
                    // locals are taken out of the array but not handed on.
                    ContactDetailBinding binding = new ContactDetailBinding(component, view, frameLayout, constraintLayout, includedBinding, constraintLayout2, recyclerView, childView, composeView, messageView,
                            constraintLayout3, textView2, messageView2, progressBar, constraintLayout4, constraintLayout5, constraintLayout6, imageView3, textView3, constraintLayout7, textView4,
                            toolbar, messageView3);
                    binding.mDirtyFlags = -1L;
                    binding.frameLayout.setTag(null);
                    // Links the included binding to its parent, so the parent can pass changes on
                    // to it. The null check is there because an include slot comes back null when
                    // the inflated layout holds no such include.
                    ViewDataBinding contained = binding.includedBinding;
                    if (contained != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained);
                    }
                    binding.constraintLayout2.setTag(null);
                    binding.messageView.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.messageView2.setTag(null);
                    binding.progressBar.setTag(null);
                    binding.messageView3.setTag(null);
                    // Registers the binding on the root through the library helper instead of
                    // calling setTag directly; it is used in the cases whose root is reached only
                    // through bindings[0].
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILACTIVITYCONTACTEDIT: {
                    if (!"layout/contact_detail_activity_contact_edit_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_activity_contact_edit is invalid. Received: " + tag);
                    }
                    // 32 slots, with two includes: the name section in slot 6 and a second
                    // included binding in slot 7. Both are linked to the parent below, each with
                    // its own null check.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 32, ContactEditBinding.sIncludes, ContactEditBinding.sViewsWithIds);
                    // Slot 6 holds an included binding and is linked to the parent below, like
                    // slot 7.
                    ContactEditNameBinding nameBinding = (ContactEditNameBinding) bindings[6];
                    ComposeView composeView = (ComposeView) bindings[23];
                    Balloon balloon = (Balloon) bindings[31];
                    Balloon balloon2 = (Balloon) bindings[28];
                    Space space = (Space) bindings[30];
                    FrameLayout frameLayout = (FrameLayout) bindings[2];
                    ComposeView composeView2 = (ComposeView) bindings[24];
                    ContactEditIncludedBinding includedBinding = (ContactEditIncludedBinding) bindings[7];
                    RelativeLayout relativeLayout = (RelativeLayout) bindings[26];
                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[27];
                    LinearLayout linearLayout = (LinearLayout) bindings[18];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[3];
                    TextView textView = (TextView) bindings[10];
                    ComposeView composeView3 = (ComposeView) bindings[22];
                    ImageView imageView = (ImageView) bindings[14];
                    TextView textView2 = (TextView) bindings[16];
                    MessageView messageView = (MessageView) bindings[4];
                    TextView textView3 = (TextView) bindings[15];
                    FrameLayout frameLayout2 = (FrameLayout) bindings[5];
                    ComposeView composeView4 = (ComposeView) bindings[20];
                    ComposeView composeView5 = (ComposeView) bindings[25];
                    ScrollView scrollView = (ScrollView) bindings[1];
                    ComposeView composeView6 = (ComposeView) bindings[29];
                    ComposeView composeView7 = (ComposeView) bindings[19];
                    TextView textView4 = (TextView) bindings[11];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[13];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[9];
                    ProgressBar progressBar = (ProgressBar) bindings[17];
                    EpoxyRecyclerView recyclerView2 = (EpoxyRecyclerView) bindings[12];
                    Toolbar toolbar = (Toolbar) bindings[8];
                    ComposeView composeView8 = (ComposeView) bindings[21];
                    ContactEditBinding binding = new ContactEditBinding(component, view, nameBinding, composeView, balloon, balloon2, frameLayout, composeView2, includedBinding, relativeLayout,
                            recyclerView, linearLayout2, composeView3, textView2, messageView, frameLayout2, composeView4, composeView5, scrollView, composeView6, composeView7,
                            textView4, constraintLayout, constraintLayout2, progressBar, recyclerView2, toolbar, composeView8);
                    binding.mDirtyFlags = -1L;
                    // The two contained bindings are linked separately, and view tags are cleared
                    // between the two calls. Each link depends only on its own field, so their
                    // relative order has no effect on the result.
                    ViewDataBinding containedName = binding.nameBinding;
                    if (containedName != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, containedName);
                    }
                    binding.frameLayout.setTag(null);
                    ViewDataBinding containedIncluded = binding.includedBinding;
                    if (containedIncluded != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, containedIncluded);
                    }
                    binding.linearLayout2.setTag(null);
                    binding.messageView.setTag(null);
                    binding.frameLayout2.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.scrollView.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILACTIVITYSELECTCALENDAR: {
                    if (!"layout/contact_detail_activity_select_calendar_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_activity_select_calendar is invalid. Received: " + tag);
                    }
                    // 4 slots: the root ConstraintLayout at 0, then the toolbar, the list and the
                    // progress bar at 1 to 3. There are no includes, so the include table is null.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, SelectCalendarBinding.sViewsWithIds);
                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[2];
                    ProgressBar progressBar = (ProgressBar) bindings[3];
                    Toolbar toolbar = (Toolbar) bindings[1];
                    SelectCalendarBinding binding = new SelectCalendarBinding(component, view, recyclerView, progressBar, toolbar);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    // Registers the binding on the root; invalidateAll then schedules the first
                    // bind.
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILACTIVITYSELECTSCHEDULE: {
                    if (!"layout/contact_detail_activity_select_schedule_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_activity_select_schedule is invalid. Received: " + tag);
                    }
                    // 18 slots. None are included bindings, so everything in this array is a plain
                    // view and the include table is null.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 18, null, SelectScheduleBinding.sViewsWithIds);
                    Space space = (Space) bindings[11];
                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[10];
                    ImageView imageView = (ImageView) bindings[14];
                    TextView textView = (TextView) bindings[15];
                    EpoxyRecyclerView recyclerView2 = (EpoxyRecyclerView) bindings[12];
                    TextView textView2 = (TextView) bindings[8];
                    TextView textView3 = (TextView) bindings[4];
                    ProgressBar progressBar = (ProgressBar) bindings[17];
                    TextView textView4 = (TextView) bindings[9];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[13];
                    TextView textView5 = (TextView) bindings[3];
                    TextView textView6 = (TextView) bindings[7];
                    Toolbar toolbar = (Toolbar) bindings[1];
                    TextView textView7 = (TextView) bindings[5];
                    TextView textView8 = (TextView) bindings[6];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[2];
                    TextView textView9 = (TextView) bindings[16];
                    // The constructor receives 15 of the 17 non-root views. The space at slot 11
                    // and the image at slot 14 are extracted but not passed on.
                    SelectScheduleBinding binding = new SelectScheduleBinding(component, view, recyclerView, recyclerView2, textView2, textView3, progressBar, textView4, constraintLayout, textView5, textView6,
                            toolbar, textView7, textView8, textView9);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILCONTACTADDATTACHMENTLAYOUT: {
                    // For this layout the positive test comes first: on a matching tag,
                    // construction, view mapping and all further setup are left to the constructor
                    // of the returned binding, and this method does nothing else.
                    if ("layout/contact_detail_contact_add_attachment_layout_0".equals(tag)) {
                        return new LikeButton(component, view);
                    }
                    // Reached only when the tag differs from the expected string, because the
                    // matching path has already returned.
                    throw new IllegalArgumentException("The tag for contact_detail_contact_add_attachment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTACTDETAILDIALOGFRAGMENTCALENDARSYNCPROBLEM: {
                    if (!"layout/contact_detail_dialog_fragment_calendar_sync_problem_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_dialog_fragment_calendar_sync_problem is invalid. Received: " + tag);
                    }
                    // 5 slots, all TextViews apart from the ConstraintLayout root at 0. The
                    // binding class is taken from the constructor call below, whatever its name
                    // suggests.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, DisabledVirtualCardUrlNotificationModel.sViewsWithIds);
                    TextView textView = (TextView) bindings[4];
                    TextView textView2 = (TextView) bindings[2];
                    TextView textView3 = (TextView) bindings[3];
                    TextView textView4 = (TextView) bindings[1];
                    // Three of the four TextViews are passed; the one at slot 2 is mapped but not
                    // handed on.
                    DisabledVirtualCardUrlNotificationModel binding = new DisabledVirtualCardUrlNotificationModel(component, view, textView, textView3, textView4);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILEDITITEMATTACHMENT: {
                    // The same pattern as the attachment layout above: a matching tag hands the
                    // root straight to the binding's own constructor.
                    if ("layout/contact_detail_edit_item_attachment_0".equals(tag)) {
                        return new CardAction(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_detail_edit_item_attachment is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTACTDETAILFRAGMENTCONTACTSHAREBOTTOMSHEET: {
                    if (!"layout/contact_detail_fragment_contact_share_bottom_sheet_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_fragment_contact_share_bottom_sheet is invalid. Received: " + tag);
                    }
                    // 6 slots; the constructor takes only the TextViews from slots 3 and 5, and
                    // the others stay local.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, ResolveCardStateContinuation.sViewsWithIds);
                    View childView = (View) bindings[2];
                    TextView textView = (TextView) bindings[4];
                    TextView textView2 = (TextView) bindings[3];
                    TextView textView3 = (TextView) bindings[5];
                    TextView textView4 = (TextView) bindings[1];
                    ResolveCardStateContinuation binding = new ResolveCardStateContinuation(component, view, textView2, textView3);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMATTACHMENT: {
                    if (!"layout/contact_detail_item_attachment_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_attachment is invalid. Received: " + tag);
                    }
                    // 4 slots, with the root ConstraintLayout at 0 also stored as a binding field.
                    // For that reason this case clears the root tag through the field and
                    // registers the binding with the direct keyed setTag.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, ContactAttachmentItemBinding.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                    TextView textView = (TextView) bindings[3];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    // The constructor gets the root, the image at slot 1 and the text at slot 2;
                    // slot 3 is extracted but not passed.
                    ContactAttachmentItemBinding binding = new ContactAttachmentItemBinding(component, view, constraintLayout, imageView, textView2);
                    binding.mDirtyFlags = -1L;
                    binding.constraintLayout.setTag(null);
                    // The direct keyed form of root registration, used here because the root is
                    // available as binding.constraintLayout.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMCALENDARDATE: {
                    if (!"layout/contact_detail_item_calendar_date_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_calendar_date is invalid. Received: " + tag);
                    }
                    // 3 slots: root at 0, a plain View at 1 and a TextView at 2.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, FetchFollowingColleagueActionCreator.sViewsWithIds);
                    TextView textView = (TextView) bindings[2];
                    View childView = (View) bindings[1];
                    FetchFollowingColleagueActionCreator binding = new FetchFollowingColleagueActionCreator(component, view, textView, childView);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMCALENDAROWNER: {
                    // On a matching tag, the constructor of the returned binding does all the
                    // work; a mismatch falls through to the exception.
                    if ("layout/contact_detail_item_calendar_owner_0".equals(tag)) {
                        return new MultiFactorAuthenticationSettingRequiredNotificationModel(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_detail_item_calendar_owner is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTACTDETAILITEMCALENDARWEEKDATES: {
                    if (!"layout/contact_detail_item_calendar_week_dates_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_calendar_week_dates is invalid. Received: " + tag);
                    }
                    // 8 slots and no id table: slot 0 is the root, and slots 1 to 7 each hold one
                    // included day binding, so every non-root slot is a binding rather than a
                    // view.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 8, CalendarWeekDatesBinding.sIncludes, null);
                    // The seven day bindings are read out in a fixed order and passed to the
                    // constructor in that same order. The number in each variable name equals its
                    // array index.
                    DayBinding day6 = (DayBinding) bindings[6];
                    DayBinding day2 = (DayBinding) bindings[2];
                    DayBinding day7 = (DayBinding) bindings[7];
                    DayBinding day1 = (DayBinding) bindings[1];
                    DayBinding day5 = (DayBinding) bindings[5];
                    DayBinding day3 = (DayBinding) bindings[3];
                    DayBinding day4 = (DayBinding) bindings[4];
                    CalendarWeekDatesBinding binding = new CalendarWeekDatesBinding(component, view, day6, day2, day7, day1, day5, day3, day4);
                    // After the dirty flags are set, each of the seven day bindings is linked to
                    // the parent separately. Each link is null-checked because a missing include
                    // leaves its slot null; one missing day does not stop the others from being
                    // linked.
                    binding.mDirtyFlags = -1L;
                    ViewDataBinding contained6 = binding.day6;
                    if (contained6 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained6);
                    }
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBinding contained2 = binding.day2;
                    if (contained2 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained2);
                    }
                    ViewDataBinding contained7 = binding.day7;
                    if (contained7 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained7);
                    }
                    ViewDataBinding contained1 = binding.day1;
                    if (contained1 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained1);
                    }
                    ViewDataBinding contained5 = binding.day5;
                    if (contained5 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained5);
                    }
                    ViewDataBinding contained3 = binding.day3;
                    if (contained3 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained3);
                    }
                    ViewDataBinding contained4 = binding.day4;
                    if (contained4 != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, contained4);
                    }
                    // Root registration comes after all seven links, and invalidateAll comes last,
                    // so the first bind sees every day binding already attached.
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMCOLLEAGUESELECT: {
                    if (!"layout/contact_detail_item_colleague_select_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_colleague_select is invalid. Received: " + tag);
                    }
                    // 6 slots: a CheckBox, two TextViews, a plain View and an ImageView, plus the
                    // root at 0. The constructor takes four of them and leaves out the View at
                    // slot 5.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 6, null, CompanyShareBottomSheetBinding.sViewsWithIds);
                    CheckBox checkBox = (CheckBox) bindings[4];
                    TextView textView = (TextView) bindings[3];
                    View childView = (View) bindings[5];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    CompanyShareBottomSheetBinding binding = new CompanyShareBottomSheetBinding(component, view, checkBox, textView, imageView, textView2);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMCONTACTBODY: {
                    if (!"layout/contact_detail_item_contact_body_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_contact_body is invalid. Received: " + tag);
                    }
                    // 16 slots with two includes, a body section at slot 3 and a label at slot 2,
                    // plus a LinearLayout root at 0 that is also stored as a binding field.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 16, FinanceInfoAnalysisReportFragmentBinding.sIncludes, FinanceInfoAnalysisReportFragmentBinding.sViewsWithIds);
                    FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[14];
                    // Slots 3 and 2 are the two included bindings; each is linked to the parent
                    // after the dirty flags are set.
                    ContactBodyIncludedBinding includedBinding = (ContactBodyIncludedBinding) bindings[3];
                    Space space = (Space) bindings[15];
                    TableRow tableRow = (TableRow) bindings[11];
                    TextView textView = (TextView) bindings[12];
                    TextView textView2 = (TextView) bindings[5];
                    LinearLayout linearLayout = (LinearLayout) bindings[0];
                    TextView textView3 = (TextView) bindings[8];
                    TableRow tableRow2 = (TableRow) bindings[9];
                    TextView textView4 = (TextView) bindings[10];
                    TextView textView5 = (TextView) bindings[13];
                    ContactBodyLabelBinding labelBinding = (ContactBodyLabelBinding) bindings[2];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[4];
                    ImageView imageView = (ImageView) bindings[6];
                    TextView textView6 = (TextView) bindings[7];
                    FinanceInfoAnalysisReportFragmentBinding binding = new FinanceInfoAnalysisReportFragmentBinding(component, view, flexboxLayout, includedBinding, space, tableRow, textView, textView2, linearLayout, textView3, tableRow2,
                            textView4, textView5, labelBinding, linearLayout2, imageView, textView6);
                    binding.mDirtyFlags = -1L;
                    ViewDataBinding containedIncluded = binding.includedBinding;
                    if (containedIncluded != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, containedIncluded);
                    }
                    binding.linearLayout.setTag(null);
                    ((TableRow) bindings[1]).setTag(null);
                    // The second include is linked only after the tags are cleared, the same
                    // null-guarded link as the first one.
                    ViewDataBinding containedLabel = binding.labelBinding;
                    if (containedLabel != null) {
                        ViewDataBindingAccess.setContainedBinding(binding, containedLabel);
                    }
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMCONTACTREACTIONDELETEDUSER: {
                    if (!"layout/contact_detail_item_contact_reaction_deleted_user_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_contact_reaction_deleted_user is invalid. Received: " + tag);
                    }
                    // 4 slots; the root at 0 is also a binding field, so this case uses the direct
                    // keyed setTag registration below.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, FinanceInfoFragmentBinding.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
                    View childView = (View) bindings[3];
                    ImageView imageView = (ImageView) bindings[2];
                    TextView textView = (TextView) bindings[1];
                    // The constructor is given only the root and the TextView at slot 1.
                    FinanceInfoFragmentBinding binding = new FinanceInfoFragmentBinding(component, view, constraintLayout, textView);
                    binding.mDirtyFlags = -1L;
                    binding.constraintLayout.setTag(null);
                    binding.textView.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEEGROUPEDBYCOMPANY: {
                    if (!"layout/contact_detail_item_external_attendee_grouped_by_company_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_external_attendee_grouped_by_company is invalid. Received: " + tag);
                    }
                    // 7 slots; the constructor takes the ImageView at 1, the TextView at 2 and the
                    // flexbox container at 5.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 7, null, ResignedNotificationModel.sViewsWithIds);
                    ImageView imageView = (ImageView) bindings[4];
                    ImageView imageView2 = (ImageView) bindings[1];
                    TextView textView = (TextView) bindings[2];
                    TextView textView2 = (TextView) bindings[3];
                    TextView textView3 = (TextView) bindings[6];
                    FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[5];
                    ResignedNotificationModel binding = new ResignedNotificationModel(component, view, imageView2, textView, flexboxLayout);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMEXTERNALATTENDEENAMETEXT: {
                    if (!"layout/contact_detail_item_external_attendee_name_text_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_external_attendee_name_text is invalid. Received: " + tag);
                    }
                    // This layout has a single bound view, the root itself, so the one-slot array
                    // is indexed inline and slot 0 is the root TextView. Its tag is then cleared
                    // through the field, and the binding is stored with the keyed setTag.
                    TextView textView = (TextView) ViewDataBindingAccess.mapBindings(component, view, 1, null, null)[0];
                    ResignationNotificationModel binding = new ResignationNotificationModel(component, view, textView);
                    binding.mDirtyFlags = -1L;
                    binding.textView.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMMESSAGE: {
                    if (!"layout/contact_detail_item_message_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_message is invalid. Received: " + tag);
                    }
                    // 13 slots, with no includes. The root at slot 0 is stored as the field
                    // constraintLayout2, so its tag is cleared through that field along with eight
                    // other bound views.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 13, null, InternalNewsResponse.sViewsWithIds);
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[10];
                    TextView textView = (TextView) bindings[3];
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) bindings[0];
                    TextView textView2 = (TextView) bindings[5];
                    LinearLayout linearLayout = (LinearLayout) bindings[11];
                    TextView textView3 = (TextView) bindings[2];
                    TextView textView4 = (TextView) bindings[4];
                    TextView textView5 = (TextView) bindings[6];
                    TextView textView6 = (TextView) bindings[8];
                    LinearLayout linearLayout2 = (LinearLayout) bindings[12];
                    ImageView imageView = (ImageView) bindings[7];
                    ImageView imageView2 = (ImageView) bindings[9];
                    TextView textView7 = (TextView) bindings[1];
                    InternalNewsResponse binding = new InternalNewsResponse(component, view, constraintLayout, textView, constraintLayout2, textView2, linearLayout, textView3, textView4, textView5,
                            textView6, linearLayout2, imageView, imageView2, textView7);
                    binding.mDirtyFlags = -1L;
                    binding.textView.setTag(null);
                    binding.constraintLayout2.setTag(null);
                    binding.textView2.setTag(null);
                    binding.textView3.setTag(null);
                    binding.textView4.setTag(null);
                    binding.textView5.setTag(null);
                    binding.textView6.setTag(null);
                    binding.imageView.setTag(null);
                    binding.textView7.setTag(null);
                    // Every view whose mapping tag was cleared above belongs to this binding, so
                    // the direct keyed registration is enough here.
                    view.setTag(R.id.dataBinding, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMPROGRESSOFREPLYMESSAGE: {
                    if (!"layout/contact_detail_item_progress_of_reply_message_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_progress_of_reply_message is invalid. Received: " + tag);
                    }
                    // A one-slot array holding only the root FrameLayout, with no id table.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 1, null, null);
                    // This constructor takes an int in place of views, and the mapped root is then
                    // used only to clear its tag.
                    CompanyInformationSectionItemBinding binding = new CompanyInformationSectionItemBinding(component, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMREPLYTOTHREADFORM: {
                    if (!"layout/contact_detail_item_reply_to_thread_form_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_reply_to_thread_form is invalid. Received: " + tag);
                    }
                    // 3 slots: the root at 0, an ImageView at 1 and a TextView at 2.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, CompanyNewsBizCardRenewalItemBinding.sViewsWithIds);
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView = (TextView) bindings[2];
                    // The arguments of this constructor come in a different order: the root view
                    // first and the component last.
                    CompanyNewsBizCardRenewalItemBinding binding = new CompanyNewsBizCardRenewalItemBinding(view, imageView, textView, component);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMSCHEDULEEVENT: {
                    if (!"layout/contact_detail_item_schedule_event_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_schedule_event is invalid. Received: " + tag);
                    }
                    // 5 slots and no id table. All four non-root views are bound fields, so each
                    // one has its mapping tag cleared below, along with the root.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, null);
                    View childView = (View) bindings[4];
                    ConstraintLayout constraintLayout = (ConstraintLayout) bindings[1];
                    TextView textView = (TextView) bindings[3];
                    TextView textView2 = (TextView) bindings[2];
                    // The constructor takes the View at 4, the layout at 1 and the TextViews at 3
                    // and 2, in that order.
                    CapturedBizCardInsertAdapter binding = new CapturedBizCardInsertAdapter(component, view, childView, constraintLayout, textView, textView2);
                    binding.mDirtyFlags = -1L;
                    binding.childView.setTag(null);
                    binding.constraintLayout.setTag(null);
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    binding.textView.setTag(null);
                    binding.textView2.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMSELECTABLECALENDAR: {
                    // On a matching tag, setup is handed entirely to the returned binding's
                    // constructor.
                    if ("layout/contact_detail_item_selectable_calendar_0".equals(tag)) {
                        return new CompanyNewsCompanyNewsItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_detail_item_selectable_calendar is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTACTDETAILITEMSHOWMOREREPLYMESSAGEBUTTON: {
                    if (!"layout/contact_detail_item_show_more_reply_message_button_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_item_show_more_reply_message_button is invalid. Received: " + tag);
                    }
                    // 2 slots: the FrameLayout root at 0 and the TextView at 1. Both have their
                    // mapping tags cleared before root registration.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 2, null, null);
                    TextView textView = (TextView) bindings[1];
                    CompanyNewsPersonnelChangeItemBinding binding = new CompanyNewsPersonnelChangeItemBinding(component, view, textView);
                    binding.mDirtyFlags = -1L;
                    ((FrameLayout) bindings[0]).setTag(null);
                    binding.textView.setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILITEMTODAYSEVENT: {
                    // On a matching tag, the constructor of the returned binding does all further
                    // setup; otherwise the exception below is thrown.
                    if ("layout/contact_detail_item_todays_event_0".equals(tag)) {
                        return new CompanyOpportunityItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for contact_detail_item_todays_event is invalid. Received: " + tag);
                }
                case  LAYOUT_CONTACTDETAILVIEWAPPEALLOADGOOGLECALENDAR: {
                    if (!"layout/contact_detail_view_appeal_load_google_calendar_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_appeal_load_google_calendar is invalid. Received: " + tag);
                    }
                    // 5 slots under a RelativeLayout root; only the ImageButton at 4 and the
                    // Button at 3 are passed to the constructor.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, CapturedBizCardDao.sViewsWithIds);
                    TextView textView = (TextView) bindings[2];
                    TextView textView2 = (TextView) bindings[1];
                    ImageButton imageButton = (ImageButton) bindings[4];
                    Button button = (Button) bindings[3];
                    CapturedBizCardDao binding = new CapturedBizCardDao(component, view, imageButton, button);
                    binding.mDirtyFlags = -1L;
                    ((RelativeLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWCOMMENTINPUTFORM: {
                    if (!"layout/contact_detail_view_comment_input_form_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_comment_input_form is invalid. Received: " + tag);
                    }
                    // 11 slots. The constructor receives all ten non-root views: buttons, image
                    // buttons, two lists, an EditText, a TextView and a LinearLayout.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 11, null, FinanceAndPerformanceInfoChildAssetItemBinding.sViewsWithIds);
                    ImageButton imageButton = (ImageButton) bindings[6];
                    Button button = (Button) bindings[2];
                    EpoxyRecyclerView recyclerView = (EpoxyRecyclerView) bindings[4];
                    TextView textView = (TextView) bindings[9];
                    LinearLayout linearLayout = (LinearLayout) bindings[8];
                    EditText editText = (EditText) bindings[3];
                    ImageButton imageButton2 = (ImageButton) bindings[5];
                    EpoxyRecyclerView recyclerView2 = (EpoxyRecyclerView) bindings[1];
                    Button button2 = (Button) bindings[10];
                    ImageButton imageButton3 = (ImageButton) bindings[7];
                    FinanceAndPerformanceInfoChildAssetItemBinding binding = new FinanceAndPerformanceInfoChildAssetItemBinding(component, view, imageButton, button, recyclerView, textView, linearLayout, editText, imageButton2, recyclerView2,
                            button2, imageButton3);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWCONTACTDETAILATTENDEEOPEN: {
                    if (!"layout/contact_detail_view_contact_detail_attendee_open_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_contact_detail_attendee_open is invalid. Received: " + tag);
                    }
                    // 5 slots under a LinearLayout root at 0. The four non-root views are all
                    // passed to the constructor.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, FinanceAndPerformanceInfoChildItemBinding.sViewsWithIds);
                    LinearLayout linearLayout = (LinearLayout) bindings[2];
                    TextView textView = (TextView) bindings[1];
                    TextView textView2 = (TextView) bindings[3];
                    FlexboxLayout flexboxLayout = (FlexboxLayout) bindings[4];
                    FinanceAndPerformanceInfoChildItemBinding binding = new FinanceAndPerformanceInfoChildItemBinding(component, view, linearLayout, textView, textView2, flexboxLayout);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWCONTACTDETAILEXTERNALATTENDEEITEM: {
                    if (!"layout/contact_detail_view_contact_detail_external_attendee_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_contact_detail_external_attendee_item is invalid. Received: " + tag);
                    }
                    // 3 slots; the two TextViews are extracted, but the constructor receives an
                    // int instead of them.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, ExternalAttendeeItemBinding.sViewsWithIds);
                    TextView textView = (TextView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    ExternalAttendeeItemBinding binding = new ExternalAttendeeItemBinding(component, view, 0);
                    binding.mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMBIZCARDITEM: {
                    if (!"layout/contact_detail_view_message_input_form_telvavia_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_message_input_form_telvavia_item is invalid. Received: " + tag);
                    }
                    // 5 slots, including two Guideline views at 1 and 2 that are mapped but not
                    // passed on; the constructor takes the two ImageViews at 3 and 4.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 5, null, FfSubcomponent.sViewsWithIds);
                    ImageView imageView = (ImageView) bindings[3];
                    Guideline guideline = (Guideline) bindings[1];
                    Guideline guideline2 = (Guideline) bindings[2];
                    ImageView imageView2 = (ImageView) bindings[4];
                    FfSubcomponent binding = new FfSubcomponent(component, view, imageView, imageView2);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWMESSAGEINPUTFORMCOLLEAGUEITEM: {
                    if (!"layout/contact_detail_view_message_input_form_colleague_item_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_message_input_form_colleague_item is invalid. Received: " + tag);
                    }
                    // 3 slots. Note the argument order of the constructor: root view, image, text,
                    // and then the component last.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 3, null, FinanceAndPerformanceInfoParentSectionItemBinding.sViewsWithIds);
                    TextView textView = (TextView) bindings[1];
                    ImageView imageView = (ImageView) bindings[2];
                    FinanceAndPerformanceInfoParentSectionItemBinding binding = new FinanceAndPerformanceInfoParentSectionItemBinding(view, imageView, textView, component);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
                case  LAYOUT_CONTACTDETAILVIEWUSERNAMEWITHICON: {
                    if (!"layout/contact_detail_view_user_name_with_icon_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for contact_detail_view_user_name_with_icon is invalid. Received: " + tag);
                    }
                    // 4 slots. The constructor takes the ImageView at 1 and the TextView at 2 in
                    // root-first, component-last order; the TextView at 3 stays local.
                    Object[] bindings = ViewDataBindingAccess.mapBindings(component, view, 4, null, LatestCompanyContactItemBinding.sViewsWithIds);
                    TextView textView = (TextView) bindings[3];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView2 = (TextView) bindings[2];
                    LatestCompanyContactItemBinding binding = new LatestCompanyContactItemBinding(view, imageView, textView2, component);
                    binding.mDirtyFlags = -1L;
                    ((ConstraintLayout) bindings[0]).setTag(null);
                    ViewDataBindingAccess.setRootTag(binding, view);
                    binding.invalidateAll();
                    return binding;
                }
            }
        }
        // Reached when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP (get returned 0) or, in
        // theory, when a local number has no case. Null tells the caller that this mapper produces
        // no binding for that id.
        return null;
    }

    /**
     * Entry point for layouts inflated into several root views. It reuses the same lookup and the
     * same null-tag check as the single-view method, but it builds no binding: every path through
     * it returns null.
     */
    @Override
    public final ViewDataBinding getDataBinder(w5.DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view whose tag could be read, so it returns null before
        // touching views[0].
        if(views.length == 0) {
            return null;
        }
        // The same translation as in the single-view method; an unknown id gives 0 and skips the
        // tag check.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is checked. An untagged first view throws, and the tags of
            // the remaining roots are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Translates a local variable id into its name. It returns null for every id, so this mapper
     * contributes no names.
     */
    @Override
    public final String convertBrIdToString(int localId) {
        // This module's bindings declare no BR variables of their own.
        return null;
    }

    /**
     * Looks up the layout resource id for a root tag string such as
     * "layout/contact_detail_item_message_0". It returns 0 for a null tag and for any tag this
     * module does not register, matching the 0-means-unknown rule of the id table.
     */
    @Override
    public final int getLayoutId(String tag) {
        // Guards against null before the map lookup, so callers can pass the raw result of getTag
        // without checking it first.
        if (tag == null) {
            return 0;
        }
        // The first access to TagLookup here runs its static initializer, so the tag table is
        // built only once a tag is actually looked up.
        Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
        // Unboxing is done only after the null test, because unboxing a missing entry would throw
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Lists the other mappers the data-binding runtime should also consult for layouts this one
     * does not know. A new list with fresh mapper instances is built on every call.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 11 equals the number of add calls below; adding a dependency without
        // raising it only costs a resize.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        result.add(new com.welrerio.colleague.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.telvavia.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.ixrarix.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.contact.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.message.common.DataBinderMapperImpl());
        result.add(new com.welrerio.feature.privacysetting.DataBinderMapperImpl());
        result.add(new com.welrerio.resources.DataBinderMapperImpl());
        result.add(new com.welrerio.view.util.DataBinderMapperImpl());
        result.add(new com.welrerio.viewcomponent.messageview.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holds the tag-to-layout-id table in a separate nested class, so the table is built when
     * getLayoutId first touches it and not when the mapper class loads.
     */
    public static final class TagLookup {
        /**
         * Capacity 32, one entry for each layout of this module.
         */
        public static final HashMap<String,Integer> tagToLayoutId = new HashMap<String,Integer>(32);

        static {
            // Each call passes two layout ids, each with its tag string, so the 16 calls cover all
            // 32 layouts. Every tag string must match the string checked in the corresponding case
            // of getDataBinder exactly, or getLayoutId and getDataBinder will disagree about that
            // layout.
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_activity_contact_attachment_image_preview, tagToLayoutId, "layout/contact_detail_activity_contact_attachment_image_preview_0", R.layout.contact_detail_activity_contact_detail, "layout/contact_detail_activity_contact_detail_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_activity_contact_edit, tagToLayoutId, "layout/contact_detail_activity_contact_edit_0", R.layout.contact_detail_activity_select_calendar, "layout/contact_detail_activity_select_calendar_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_activity_select_schedule, tagToLayoutId, "layout/contact_detail_activity_select_schedule_0", R.layout.contact_detail_contact_add_attachment_layout, "layout/contact_detail_contact_add_attachment_layout_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_dialog_fragment_calendar_sync_problem, tagToLayoutId, "layout/contact_detail_dialog_fragment_calendar_sync_problem_0", R.layout.contact_detail_edit_item_attachment, "layout/contact_detail_edit_item_attachment_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_fragment_contact_share_bottom_sheet, tagToLayoutId, "layout/contact_detail_fragment_contact_share_bottom_sheet_0", R.layout.contact_detail_item_attachment, "layout/contact_detail_item_attachment_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_calendar_date, tagToLayoutId, "layout/contact_detail_item_calendar_date_0", R.layout.contact_detail_item_calendar_owner, "layout/contact_detail_item_calendar_owner_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_calendar_week_dates, tagToLayoutId, "layout/contact_detail_item_calendar_week_dates_0", R.layout.contact_detail_item_colleague_select, "layout/contact_detail_item_colleague_select_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_contact_body, tagToLayoutId, "layout/contact_detail_item_contact_body_0", R.layout.contact_detail_item_contact_reaction_deleted_user, "layout/contact_detail_item_contact_reaction_deleted_user_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_external_attendee_grouped_by_company, tagToLayoutId, "layout/contact_detail_item_external_attendee_grouped_by_company_0", R.layout.contact_detail_item_external_attendee_name_text, "layout/contact_detail_item_external_attendee_name_text_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_message, tagToLayoutId, "layout/contact_detail_item_message_0", R.layout.contact_detail_item_progress_of_reply_message, "layout/contact_detail_item_progress_of_reply_message_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_reply_to_thread_form, tagToLayoutId, "layout/contact_detail_item_reply_to_thread_form_0", R.layout.contact_detail_item_schedule_event, "layout/contact_detail_item_schedule_event_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_selectable_calendar, tagToLayoutId, "layout/contact_detail_item_selectable_calendar_0", R.layout.contact_detail_item_show_more_reply_message_button, "layout/contact_detail_item_show_more_reply_message_button_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_item_todays_event, tagToLayoutId, "layout/contact_detail_item_todays_event_0", R.layout.contact_detail_view_appeal_load_google_calendar, "layout/contact_detail_view_appeal_load_google_calendar_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_view_comment_input_form, tagToLayoutId, "layout/contact_detail_view_comment_input_form_0", R.layout.contact_detail_view_contact_detail_attendee_open, "layout/contact_detail_view_contact_detail_attendee_open_0");
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_view_contact_detail_external_attendee_item, tagToLayoutId, "layout/contact_detail_view_contact_detail_external_attendee_item_0", R.layout.contact_detail_view_message_input_form_telvavia_item, "layout/contact_detail_view_message_input_form_telvavia_item_0");
            // The last pair; its two tags must match the strings checked in cases 31 and 32 of
            // getDataBinder.
            LayoutIdMapHelper.putLayoutIds(R.layout.contact_detail_view_message_input_form_colleague_item, tagToLayoutId, "layout/contact_detail_view_message_input_form_colleague_item_0", R.layout.contact_detail_view_user_name_with_icon, "layout/contact_detail_view_user_name_with_icon_0");
        }
    }
}
