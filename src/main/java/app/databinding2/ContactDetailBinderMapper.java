/*
 * Binds the contact detail screen's layouts. Each layout id is found by its position in LAYOUTS,
 * and the same position in TAGS holds the root tag it must carry. getDataBinder then has
 * mapBindings collect tagged views and id-mapped views into an array of slots. It casts the slots
 * into that layout's binding, links any included bindings and clears the temporary view tags. The
 * SparseIntArrays give the slot of each untagged view by id, and each case's casts depend on those
 * slot numbers.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingAccess;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.flexbox.FlexboxLayout;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

/**
 * The binder of the contact detail screen's layouts (the screen with its comment form, the contact
 * body row with its owner and attendee section, a thread's message row and reply form, the attachment preview), as the contact detail module's mapper
 * (com.welrerio.feature.contactdetail.DataBinderMapperImpl) binds them. That mapper names some
 * thirty bindings, many in no file, and stays out of the build; the root mapper takes this one in
 * its place.
 */
public final class ContactDetailBinderMapper extends DataBinderMapper {
    /**
     * LAYOUTS and TAGS must stay in the same order, because the switch in getDataBinder picks its
     * branch by this index, and getLayoutId reads TAGS by the same index.
     */
    private static final int[] LAYOUTS = {
        R.layout.contact_detail_activity_contact_detail,
        R.layout.contact_detail_view_comment_input_form,
        R.layout.contact_detail_item_contact_body,
        R.layout.contact_detail_view_contact_detail_attendee_open,
        R.layout.contact_detail_view_user_name_with_icon,
        R.layout.contact_detail_item_message,
        R.layout.contact_detail_activity_contact_attachment_image_preview,
        R.layout.contact_detail_item_reply_to_thread_form,
    };

    /** The root tag of each layout, as the layout files set it. */
    private static final String[] TAGS = {
        "layout/contact_detail_activity_contact_detail_0",
        "layout/contact_detail_view_comment_input_form_0",
        "layout/contact_detail_item_contact_body_0",
        "layout/contact_detail_view_contact_detail_attendee_open_0",
        "layout/contact_detail_view_user_name_with_icon_0",
        "layout/contact_detail_item_message_0",
        "layout/contact_detail_activity_contact_attachment_image_preview_0",
        "layout/contact_detail_item_reply_to_thread_form_0",
    };

    /** The comment form's views by id, slots 1 to 10 (the root is slot 0). */
    private static final SparseIntArray FORM_IDS = new SparseIntArray();

    /** The owner's icon and name, slots 1 and 2. */
    private static final SparseIntArray USER_IDS = new SparseIntArray();

    /** The attachment preview's toolbar, retry button and loading text, slots 4 to 6. */
    private static final SparseIntArray PREVIEW_IDS = new SparseIntArray();

    static {
        // Each number is the slot that mapBindings fills for that id. It must match the argument
        // position the matching case casts from, or a view lands in the wrong constructor
        // parameter or fails its cast.
        PREVIEW_IDS.put(R.id.toolbar, 4);
        PREVIEW_IDS.put(R.id.retry_button, 5);
        PREVIEW_IDS.put(R.id.loadingText, 6);
        FORM_IDS.put(R.id.mentionTelvaViaButton, 1);
        FORM_IDS.put(R.id.addColleagueTextButton, 2);
        FORM_IDS.put(R.id.mentionColleagueChips, 3);
        FORM_IDS.put(R.id.statusTextInput, 4);
        FORM_IDS.put(R.id.editingActionButtons, 5);
        FORM_IDS.put(R.id.inputMessage, 6);
        FORM_IDS.put(R.id.addColleagueIconButton, 7);
        FORM_IDS.put(R.id.telvaviaRecyclerView, 8);
        FORM_IDS.put(R.id.cancelButton, 9);
        FORM_IDS.put(R.id.sendButton, 10);
        USER_IDS.put(R.id.icon, 1);
        USER_IDS.put(R.id.nameText, 2);
    }

    /**
     * An unknown layout id gives null. A known layout whose root tag differs makes the method
     * throw. Each binding built here leaves its views untagged, its root tag set and a full rebind
     * pending.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = 0;
        // The search is linear over eight entries. It stops at the first match, so a duplicate
        // layout id would always take the earlier branch.
        while (index < LAYOUTS.length && LAYOUTS[index] != layoutId) {
            index++;
        }
        if (index == LAYOUTS.length) {
            return null;
        }
        // A null root tag also fails here, because equals on the expected tag answers false.
        if (!TAGS[index].equals(view.getTag())) {
            throw new IllegalArgumentException("The root tag " + view.getTag() + " is not " + TAGS[index]);
        }
        ViewDataBinding binding;
        switch (index) {
            case 0: {
                // Twenty-six slots are filled. Slot 7 holds the included comment form's own
                // binding, not a view, so it is cast to MessageInputBindingBase.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 26, CommentSectionBinding.INCLUDES, CommentSectionBinding.VIEW_IDS);
                MessageInputBindingBase form = (MessageInputBindingBase) b[7];
                CommentSectionBinding section = new CommentSectionBinding(component, view, (FrameLayout) b[1], (ConstraintLayout) b[22], form,
                        (ConstraintLayout) b[6], (EpoxyRecyclerView) b[9], (View) b[18], (ComposeView) b[25], (MessageView) b[2],
                        (ConstraintLayout) b[15], (TextView) b[17], (MessageView) b[5], (ProgressBar) b[4], (ConstraintLayout) b[11],
                        (ConstraintLayout) b[10], (ConstraintLayout) b[19], (ImageView) b[20], (TextView) b[21], (ConstraintLayout) b[12],
                        (TextView) b[14], (Toolbar) b[8], (MessageView) b[3]);
                // The included form binding is registered under the section binding, as generated
                // bindings do for includes.
                ViewDataBindingAccess.setContainedBinding(section, form);
                // Slots 0 to 6 are the views tagged in the layout. Clearing their tags keeps them
                // from being taken for binding tags later.
                clearTags(b, 0, 6);
                binding = section;
                break;
            }
            case 1: {
                // No includes here: slots 1 to 10 come from FORM_IDS, and slot 0 is the root.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 11, null, FORM_IDS);
                binding = new MessageInputBinding(component, view, (ImageButton) b[1], (Button) b[2], (EpoxyRecyclerView) b[3],
                        (TextView) b[4], (LinearLayout) b[5], (EditText) b[6], (ImageButton) b[7], (EpoxyRecyclerView) b[8],
                        (Button) b[9], (ImageButton) b[10]);
                break;
            }
            case 2: {
                // Slots 2 and 3 hold the included owner and attendee section bindings. The
                // constructor takes them as bindings, and both are linked under the body below.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 16, ContactDetailInfoBinding.INCLUDES, ContactDetailInfoBinding.VIEW_IDS);
                AttendeeSectionBindingBase attendees = (AttendeeSectionBindingBase) b[3];
                UserItemBaseBinding owner = (UserItemBaseBinding) b[2];
                ContactDetailInfoBinding body = new ContactDetailInfoBinding(component, view, (FlexboxLayout) b[14], attendees, (Space) b[15],
                        (TableRow) b[11], (TextView) b[12], (TextView) b[5], (LinearLayout) b[1], (TextView) b[8], (TableRow) b[9],
                        (TextView) b[10], (TextView) b[13], owner, (LinearLayout) b[4], (ImageView) b[6], (TextView) b[7]);
                ViewDataBindingAccess.setContainedBinding(body, attendees);
                ViewDataBindingAccess.setContainedBinding(body, owner);
                clearTags(b, 0, 1);
                binding = body;
                break;
            }
            case 3: {
                // Five slots: the root plus the four attendee views looked up through
                // ATTENDEE_VIEW_IDS.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 5, null, AttendeeSectionBinding.ATTENDEE_VIEW_IDS);
                binding = new AttendeeSectionBinding(component, view, (LinearLayout) b[2], (TextView) b[1], (TextView) b[3], (FlexboxLayout) b[4]);
                break;
            }
            case 5: {
                // Thirteen slots, with slot 0 the root itself, which the constructor also takes as
                // a ConstraintLayout. Tags are cleared on slots 1 to 8.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 13, null, ContactMessageBinding.viewIdMap);
                binding = new ContactMessageBinding(component, view, (ConstraintLayout) b[10], (TextView) b[4], (ConstraintLayout) b[0],
                        (TextView) b[5], (LinearLayout) b[11], (TextView) b[3], (TextView) b[2], (TextView) b[6], (TextView) b[8],
                        (LinearLayout) b[12], (ImageView) b[9], (ImageView) b[7], (TextView) b[1]);
                clearTags(b, 1, 8);
                break;
            }
            case 6: {
                // Slots 0 to 3 are tagged views, and slots 4 to 6 come from PREVIEW_IDS. Only
                // slots 1 to 3 are cleared below, because the root's tag is cleared after the
                // switch.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 7, null, PREVIEW_IDS);
                binding = new AttachmentImagePreviewBinding(component, view, (FrameLayout) b[0], (LinearLayout) b[1],
                        (com.github.chrisbanes.photoview.PhotoView) b[2], (ProgressBar) b[3], (Button) b[5], (Toolbar) b[4], (TextView) b[6]);
                clearTags(b, 1, 3);
                break;
            }
            case 7: {
                // Three slots: the root, then the two views at 1 and 2 that ReplyFormBinding's id
                // map names.
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 3, null, ReplyFormBinding.sViewsWithIds);
                binding = new ReplyFormBinding(view, (ImageView) b[1], (TextView) b[2], component);
                break;
            }
            // Only index 4, contact_detail_view_user_name_with_icon, reaches this branch, since
            // every other index from 0 to 7 has its own case. Its icon and name sit in slots 1 and
            // 2.
            default: {
                Object[] b = ViewDataBindingAccess.mapBindings(component, view, 3, null, USER_IDS);
                binding = new UserItemBinding2(view, (ImageView) b[1], (TextView) b[2], component);
                break;
            }
        }
        // The root tag is cleared only after mapBindings has finished reading it.
        view.setTag(null);
        // Sets the binding's tag on the root view, so the root view is tied to this binding.
        ViewDataBindingAccess.setRootTag(binding, view);
        // invalidateAll marks every binding expression dirty, so the first pass binds all views.
        binding.invalidateAll();
        return binding;
    }

    /** Clears the "binding_n" tags of the tagged views from..to, as generated bindings do. */
    private static void clearTags(Object[] bound, int from, int to) {
        // from and to are both inclusive. Entries that are null or are included bindings rather
        // than views are skipped.
        for (int i = from; i <= to; i++) {
            if (bound[i] instanceof View) {
                ((View) bound[i]).setTag(null);
            }
        }
    }

    /**
     * None of these layouts is bound from several root views, so this always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A tag that is not in TAGS, including null, gives 0. A known tag gives the layout at the
        // same index.
        int index = java.util.Arrays.asList(TAGS).indexOf(tag);
        return index < 0 ? 0 : LAYOUTS[index];
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No bindable variable ids are known here, so every id gives null.
        return null;
    }
}
