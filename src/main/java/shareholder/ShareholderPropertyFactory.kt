package shareholder

import android.content.res.Resources
import app.company.detail2.InfoRowFactory
import app.company.detail2.InfoRowState
import com.welrerio.domain.entity.DataSourceType
import option.AbsentValue
import option.Option
import option.OptionalSome
import java.util.Date
import javax.inject.Inject

class ShareholderPropertyFactory @Inject constructor(
    val resources: Resources,
    private val infoRowFactory: InfoRowFactory,
) {
    /**
     * Returns a row for transform's result, or AbsentValue when it is null, empty or whitespace
     * only, such as "  ".
     */
    fun <T> toPropertyOrEmpty(
        optionModel: T,
        transform: (T) -> String?,
        type: DataSourceType,
        updatedAt: Date,
    ): Option<InfoRowState> {
        val value = transform(optionModel)
        return if (value != null && !value.isBlank()) {
            // The same string fills both InfoRowState text arguments; type and updatedAt only
            // shape the source info.
            infoRowFactory.create(type, updatedAt).let {
                OptionalSome(
                    InfoRowState(value, value, it)
                )
            }
        } else {
            AbsentValue
        }
    }
}
