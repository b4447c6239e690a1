/*
 * Checks DataSourceMapper.toOptionalDataSource. From a source type, a date and any trailing
 * values, it returns either OptionalSome with the source kind and date or AbsentValue.
 */
package app.companydetail.ui

import app.companydetail2.DataSourceInfo
import com.welrerio.domain.entity.DataSourceType
import option.AbsentValue
import option.OptionalSome
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DataSourceMapperTest {
    /**
     * A fixed instant, so the date in the expected DataSourceInfo equals the one passed in.
     */
    private val date = Date(1_700_000_000_000L)

    @Test
    fun aSourceIsShownOnlyWithADateAndAtLeastOneValue() {
        // TDB with a null and a 5 counts as having a value, so one non-null value is enough.
        assertEquals(
            OptionalSome(DataSourceInfo(DataSourceKind.TDB, date)),
            DataSourceMapper.toOptionalDataSource(DataSourceType.TDB, date, null, 5),
        )
        assertEquals(
            OptionalSome(DataSourceInfo(DataSourceKind.DIAMOND, date)),
            DataSourceMapper.toOptionalDataSource(DataSourceType.DIAMOND, date, "x"),
        )
        // Without a date the source is absent, even when a value is present.
        assertEquals(AbsentValue, DataSourceMapper.toOptionalDataSource(DataSourceType.WELRERIO, null, "x"))
        // Values that are all null, or no values at all, also give AbsentValue.
        assertEquals(AbsentValue, DataSourceMapper.toOptionalDataSource(DataSourceType.TDB, date, null, null))
        assertEquals(AbsentValue, DataSourceMapper.toOptionalDataSource(DataSourceType.TDB, date))
    }

    @Test
    fun cardDataHasNoSourceToShow() {
        // BIZ_CARD gives AbsentValue even with both a date and a value.
        assertEquals(AbsentValue, DataSourceMapper.toOptionalDataSource(DataSourceType.BIZ_CARD, date, "x"))
    }
}
