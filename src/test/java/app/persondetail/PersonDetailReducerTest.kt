/*
 * Checks PersonDetailReducer.reduce on failure results. Each failure listed in the map is expected
 * to change only resignationEvent to its dialog, and ForceLogout is expected to return the very
 * same state object. initial is a state with every section hidden and no resignation event.
 */
package app.persondetail

import app.state.CommonResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class PersonDetailReducerTest {

    private val initial = PersonDetailState(
        person = null,
        personChanged = false,
        detailState = null,
        careers = SectionContent.HiddenSectionContent(),
        contacts = SectionContent.HiddenSectionContent(),
        memos = SectionContent.HiddenSectionContent(),
        relatedUsers = SectionContent.HiddenSectionContent(),
        ownBizCards = SectionContent.HiddenSectionContent(),
        showRetry = true,
        header = null,
        resignationEvent = ResignationEvent.Gone
    )

    @Test
    fun failuresMapToTheirDialogs() {
        // Several failures share a dialog: an invalid id and an unexpected error give the
        // unknown-error dialog, network, unavailable and server errors give the network dialog,
        // and not-found gives the permission dialog.
        val expected = mapOf(
            CommonResult.InvalidIdError to ResignationEvent.UnknownErrorDialogShown,
            CommonResult.UnexpectedError to ResignationEvent.UnknownErrorDialogShown,
            CommonResult.NetworkError to ResignationEvent.NetworkErrorDialogShown,
            CommonResult.HttpUnavailable to ResignationEvent.NetworkErrorDialogShown,
            CommonResult.InternalServerError to ResignationEvent.NetworkErrorDialogShown,
            CommonResult.NotFoundError to ResignationEvent.HasNoResignationSettingPermissionErrorDialogShown
        )
        expected.forEach { (failure, event) ->
            val reduced = PersonDetailReducer.reduce(initial, failure)
            // The failure's string is the assertion message, so a failing entry names itself;
            // comparing against copy checks that no other field changed.
            assertEquals(failure.toString(), initial.copy(resignationEvent = event), reduced)
        }
    }

    @Test
    fun forceLogoutKeepsTheSameState() {
        // assertSame rather than assertEquals, because the reducer must hand back the same
        // instance.
        assertSame(initial, PersonDetailReducer.reduce(initial, CommonResult.ForceLogout))
    }
}
