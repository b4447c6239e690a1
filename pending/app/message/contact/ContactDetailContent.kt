/*
 * Builds the body of a contact message from nested layout nodes: an outer column, a row inside it,
 * a box built with DesignColors.accent that holds an icon, a spacer, and a column of texts. The
 * text column shows the title, an optional subtitle, a transcription line and an optional external
 * attendee count, each chosen by matching the cases of the ContactButton model. Every node is
 * emitted with the same run of composer calls, from E() and z() through the modifier write. Four
 * I() calls appear, one right after the icon and three at the end, matching the four nodes, so
 * adding or removing a node means keeping that count in step.
 */
package app.message.contact

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.welrerio.R
import designkit.DesignColors
import designkit.DesignTypography
import grouphelpers.WhenGroups
import messagemodel.ContactSubtitle
import messagemodel.ContactTitle
import messagemodel.ContactTranscription
import messagemodel.ExternalAttendees
import messagemodel.MessageContent
import nodehelpers.CompositeKeys
import r1.n8_2
import r1.o3_2
import uihelpers.Spacers
import uihelpers.StringResources
import v1.q3_2
import v1.s3_2

/**
 * Holds a single ContactButton and reads its title, subtitle, transcription and attendee fields on
 * every call of y that does not take the early branch.
 */
public class ContactDetailContent(
    private val contactButton: MessageContent.ContactButton,
) : ed0.p_2<v1.j_2, Int, pc0.b0_2> {
    override fun y(
        composer: v1.j_2,
        changed: Int,
    ): pc0.b0_2 {
        // When the low two bits of changed equal 2 and t() returns true, none of the layout runs
        // and only w() is called; for example changed = 6 gives 6 and 3 = 2.
        if ((changed and 3) == 2 && composer.t()) {
            composer.w()
        } else {
            val modifier = Modifier
            // Outer column
            val columnModifier: Modifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.h_2.k(modifier, 200f),
                12f,
            )
            val verticalArrangement = f1.d_2.b
            val horizontalAlignment = h2.b_2.a_2.m
            val columnPolicy = f1.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            // The key hash and locals are read before the node starts, then written into it after
            // the v or A branch below.
            val columnKeyHash = composer.E()
            val columnLocals = composer.z()
            val columnMaterialized = androidx.compose.ui.e_2.c(columnModifier, composer)
            val nodeFactory = f3.g_2.a_2.b_7
            // A null u() stops composition here: q3_2.b() runs and a NullPointerException is
            // thrown, and the same guard comes before each of the four nodes.
            if (composer.u() == null) {
                q3_2.b()
                throw NullPointerException()
            }
            composer.s()
            // v(nodeFactory) runs when n() is true and A() otherwise, with the same nodeFactory
            // shared by all four nodes.
            if (composer.n()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            val setMeasurePolicy = f3.g_2.a_2.f
            s3_2.a(setMeasurePolicy, columnPolicy, composer)
            val setLocals = f3.g_2.a_2.e_4
            s3_2.a(setLocals, columnLocals, composer)
            val setCompositeKeyHash = f3.g_2.a_2.g
            // The key hash goes through CompositeKeys.update only when n() is true or g() differs
            // from the hash read above, so an unchanged hash skips that write.
            if (composer.n() || composer.g() != columnKeyHash) {
                CompositeKeys.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = f3.g_2.a_2.d_4
            s3_2.a(setModifier, columnMaterialized, composer)
            // Row holding the icon and the texts
            val fillMaxWidth: FillElement = androidx.compose.foundation.layout.h_2.a
            val verticalAlignment = h2.b_2.a_2.j
            // The row passes f1.d_2.a and the vertical alignment with flag 48, while the outer and
            // text columns share verticalArrangement and horizontalAlignment with flag 0.
            val rowPolicy = f1.r1_2.b(f1.d_2.a, verticalAlignment, composer, 48)
            val rowKeyHash = composer.E()
            val rowLocals = composer.z()
            val rowMaterialized = androidx.compose.ui.e_2.c(fillMaxWidth, composer)
            if (composer.u() == null) {
                q3_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            s3_2.a(setMeasurePolicy, rowPolicy, composer)
            s3_2.a(setLocals, rowLocals, composer)
            if (composer.n() || composer.g() != rowKeyHash) {
                CompositeKeys.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            s3_2.a(setModifier, rowMaterialized, composer)
            // Icon box
            val iconBackground: Modifier = androidx.compose.foundation.a_2.b(
                bb0.k_2.u(modifier, l1.g_2.a),
                DesignColors.accent,
                o2.q0_2.a,
            )
            // The same 8f value goes to the box modifier around the icon and to the spacer placed
            // after the box.
            val spacing = 8f
            val boxModifier: Modifier = androidx.compose.foundation.layout.f_2.f(iconBackground, spacing)
            val boxPolicy: d3.m0_2 = f1.i_2.e(h2.b_2.a_2.a, false)
            val boxKeyHash = composer.E()
            val boxLocals = composer.z()
            val boxMaterialized = androidx.compose.ui.e_2.c(boxModifier, composer)
            if (composer.u() == null) {
                q3_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            s3_2.a(setMeasurePolicy, boxPolicy, composer)
            s3_2.a(setLocals, boxLocals, composer)
            if (composer.n() || composer.g() != boxKeyHash) {
                CompositeKeys.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            s3_2.a(setModifier, boxMaterialized, composer)
            val iconModifier: Modifier = androidx.compose.foundation.layout.h_2.g(modifier, 24f)
            o3_2.a(
                k3.b_2.a(R.drawable.designkit_ic_report_normal, composer, 0),
                iconModifier,
                DesignColors.surface,
                composer,
                432,
                0,
            )
            // This I() sits between the icon and the spacer, so the spacer and the text column
            // come after the box's group.
            composer.I()
            Spacers.spacer(androidx.compose.foundation.layout.h_2.k(modifier, spacing), composer)
            // Text column
            val textColumnPolicy = f1.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            val textColumnKeyHash = composer.E()
            val textColumnLocals = composer.z()
            val textColumnMaterialized = androidx.compose.ui.e_2.c(modifier, composer)
            if (composer.u() == null) {
                q3_2.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.v(nodeFactory)
            } else {
                composer.A()
            }
            s3_2.a(setMeasurePolicy, textColumnPolicy, composer)
            s3_2.a(setLocals, textColumnLocals, composer)
            if (composer.n() || composer.g() != textColumnKeyHash) {
                CompositeKeys.update(textColumnKeyHash, composer, textColumnKeyHash, setCompositeKeyHash)
            }
            s3_2.a(setModifier, textColumnMaterialized, composer)
            val button: MessageContent.ContactButton = contactButton
            val title: ContactTitle = button.title
            // Each text step sits inside its own K(key) and C() pair, and the Untitled branch
            // reads its string resource inside that pair.
            composer.K(1254644698)
            val titleText: String
            // Named titles show their own text, Untitled shows
            // message_exchange_contact_no_title_text, and any other case throws
            // NoWhenBranchMatchedException.
            if (title is ContactTitle.Named) {
                titleText = title.text
            } else {
                if (title !is ContactTitle.Untitled) {
                    throw NoWhenBranchMatchedException()
                }
                titleText = StringResources.get(R.string.message_exchange_contact_no_title_text, composer)
            }
            composer.C()
            n8_2.b(
                titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                DesignTypography.heading, composer, 0, 3120, 55294,
            )
            composer.K(1254662874)
            val subtitle: ContactSubtitle = button.subtitle
            // Shown subtitles are drawn with the body style and DesignColors.secondaryText passed
            // through o3.g0_2.a; Hidden draws nothing, yet the K and C pair around it still runs.
            if (subtitle is ContactSubtitle.Shown) {
                n8_2.b(
                    subtitle.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    o3.g0_2.a(DesignTypography.body, DesignColors.secondaryText, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                    composer, 0, 3120, 55294,
                )
            } else if (subtitle !is ContactSubtitle.Hidden) {
                throw NoWhenBranchMatchedException()
            }
            composer.C()
            val transcription: ContactTranscription = button.transcription
            val transcriptionText: String
            // Each transcription case opens its own K key: Completed closes its pair before using
            // its text, while Unreadable and InProgress read contact_detail_unreadable_text or
            // contact_detail_transcribing_text inside theirs.
            if (transcription is ContactTranscription.Completed) {
                composer.K(1254689532)
                composer.C()
                transcriptionText = transcription.text
            } else if (transcription is ContactTranscription.Unreadable) {
                composer.K(1254692169)
                transcriptionText = StringResources.get(R.string.contact_detail_unreadable_text, composer)
                composer.C()
            } else {
                if (transcription !is ContactTranscription.InProgress) {
                    // A case outside the three throws whatever WhenGroups.unmatched builds from
                    // the key 1254684850 and the composer.
                    throw WhenGroups.unmatched(1254684850, composer)
                }
                composer.K(1254697259)
                transcriptionText = StringResources.get(R.string.contact_detail_transcribing_text, composer)
                composer.C()
            }
            // This style and color pair is shared by the transcription line and the attendee line.
            val bodyStyle: o3.g0_2 = DesignTypography.body
            val secondaryColor: Long = DesignColors.secondaryText
            n8_2.b(
                transcriptionText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                o3.g0_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                composer, 0, 3120, 55294,
            )
            composer.K(1254713365)
            val attendees: ExternalAttendees = button.externalAttendees
            // Only More adds a line: count picks the plural form and is also the single format
            // argument, so count = 3 selects the form for 3 and puts 3 in the text; NoMore adds
            // nothing.
            if (attendees is ExternalAttendees.More) {
                val formatArgs = arrayOfNulls<Any>(1)
                val count: Int = attendees.count
                formatArgs[0] = count
                composer.x(AndroidCompositionLocals_androidKt.a_7)
                n8_2.b(
                    (composer.x(AndroidCompositionLocals_androidKt.b_7) as Context).resources
                        .getQuantityString(
                            R.plurals.message_exchange_contact_external_attendee_more_text,
                            count,
                            *formatArgs,
                        ),
                    null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                    o3.g0_2.a(bodyStyle, secondaryColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214),
                    composer, 0, 3120, 55294,
                )
            } else if (attendees !is ExternalAttendees.NoMore) {
                throw NoWhenBranchMatchedException()
            }
            composer.C()
            // These three I() calls follow the attendee group and pair with the text column, row
            // and outer column begun above.
            composer.I()
            composer.I()
            composer.I()
        }
        // Both the early and the full path return pc0.b0_2.a.
        return pc0.b0_2.a
    }
}
