/*
 * Builds each analytics event directly and compares its key and its properties map with literal
 * expected maps. A key that is added, renamed or no longer dropped when null therefore fails the
 * equality check. Every property value is compared as a string, including booleans, indexes and
 * counts.
 */
package app.analytics.event

import com.welrerio.domain.entity.EvaluationStatus
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The property maps the trackers receive: optional values are left out, not sent empty, and
 * enum-typed values go out under their names or labels.
 */
class EventPropertiesTest {

    @Test
    fun companyDetailOpenedSendsOptionalKeysOnlyWhenPresent() {
        // When the code and the evaluation status are both null, they get no keys, and only the
        // two boolean flags remain, as "true" and "false".
        val bare = CompanyDetailEvent3.TrackingProvider(true, null, null, false)
        assertEquals("[app] Opened Company Detail", bare.key)
        assertEquals(
            mapOf("TdbInfo" to "true", "hasRiskAssessmentEvaluationStatusUrl" to "false"),
            bare.properties,
        )

        // When filled in, the status enum goes out by its name and the code as given. Map equality
        // ignores entry order, so the key order here does not matter.
        val full = CompanyDetailEvent3.TrackingProvider(false, "123", EvaluationStatus.TRADABLE, true)
        assertEquals(
            mapOf(
                "TdbInfo" to "false",
                "TdbCompanyCode" to "123",
                "riskAssessmentEvaluationStatus" to "TRADABLE",
                "hasRiskAssessmentEvaluationStatusUrl" to "true",
            ),
            full.properties,
        )
    }

    @Test
    fun feedImpressionLeavesOutMissingIdsAndSendsTheItemKind() {
        // The null second argument leaves no key at all. Index 2 becomes "2", and the item kind is
        // sent by its enum constant name.
        val event = ItemImpressionEvent.FeedItemOnFeed(2, null, "a1", CaptureSideType.COMPANY_NEWS)
        assertEquals("[app] Impression Feed Item on Feed", event.key)
        assertEquals(
            mapOf("itemType" to "COMPANY_NEWS", "index" to "2", "articleId" to "a1"),
            event.properties,
        )
    }

    @Test
    fun sectionExpansionSendsTheSectionLabel() {
        // Unlike the other enums in this file, the section goes out under its display label, not
        // under its constant name.
        val event = VariantActionEvent(CompanySection.FINANCE_INFORMATION, true)
        assertEquals(
            mapOf("ParentSection" to "Finance Information", "IsExpanded" to "true"),
            event.properties,
        )
    }
    @Test
    fun draftSaveAndEcardFailureSendEnumNames() {
        // The trigger and the save type are sent by enum name, and the attachment count 3 becomes
        // "3".
        val draft = UiActionEvent(DraftTrigger.onAppMovedToBackground, DraftSaveType.Edit, 3)
        assertEquals("[app] Save as Draft successful on EditReport", draft.key)
        assertEquals(
            mapOf("trigger" to "onAppMovedToBackground", "saveType" to "Edit", "AttachmentsCount" to "3"),
            draft.properties,
        )

        assertEquals(
            mapOf("failureReason" to "NOT_AUTHORIZED_BY_ADMIN"),
            MemoTagEvent.MemoTapEvent4(EcardFailureReason.NOT_AUTHORIZED_BY_ADMIN).properties,
        )
        // A null failure reason is not left out the way the optional keys above are; it is sent as
        // the string "null".
        assertEquals(mapOf("failureReason" to "null"), MemoTagEvent.MemoTapEvent4(null).properties)
    }
}
