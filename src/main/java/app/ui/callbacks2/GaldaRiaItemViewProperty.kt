package app.ui.callbacks2

import android.content.res.Resources
import util.unsafeLazy
import app.location.LocaleSetting
import app.navigation2.LabeledText
import app.util7.toDateText
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.TelvaViaMinimum
import com.welrerio.domain.entity.SolbeRexResult
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.Name
import java.util.Date

/**
 * 名刺リストアイテムの表示に必要なデータを表す
 *
 * @property telvaViaId 名刺ID
 * @property name 氏名
 * @property companyName 会社名
 * @property departmentTitle 肩書
 * @property entryStatus エントリー状態
 * @property lastUpdateTime 最終更新日時
 * @property personId 人物ID
 * @property ownerName 所有者名
 * @property ownerDepartmentName 所有者部署名
 * @property _exchangeDateString 交換日の表示用文字列
 * @property isEcardExchanged Ecardを交換した場合はtrue
 * @property isResigned 転籍者または退職者の場合はtrue
 */
data class GaldaRiaItemViewProperty(
    val telvaViaId: String,
    val name: Name,
    val companyName: String?,
    val departmentTitle: DepartmentTitle,
    val entryStatus: TelvaViaEntryStatus,
    val lastUpdateTime: Date?,
    val personId: String?,
    val ownerName: String?,
    val ownerDepartmentName: String?,
    private val _exchangeDateString: String?,
    val isEcardExchanged: Boolean,
    val isResigned: Boolean
) {
    // 名刺の表示文字列（氏名、会社名、部署+役職を結合したもの）
    // 遅延評価で初期化する
    val displayText by unsafeLazy { name.toString() + companyName.orEmpty() + departmentTitle.toString() }

    /**
     * Built at construction; copy() reruns the constructor, so it always matches the current owner
     * fields.
     */
    val ownerInfo = LabeledText(ownerName, ownerDepartmentName)

    /**
     * Replaces the display fields with those of byTelvaVia but keeps telvaViaId, isEcardExchanged
     * and isResigned from this instance. The department title is rebuilt with the given locale
     * setting. A card without an exchange date leaves the date string null, which exchangeDateText
     * shows as the unsure text.
     */
    fun localized(byTelvaVia: TelvaVia, localeSetting: LocaleSetting): GaldaRiaItemViewProperty {
        return copy(
            name = byTelvaVia.name,
            companyName = byTelvaVia.companyName,
            departmentTitle = DepartmentTitle(
                departmentName = byTelvaVia.departmentName,
                title = byTelvaVia.title,
                localeSetting = localeSetting
            ),
            entryStatus = byTelvaVia.entryStatus,
            lastUpdateTime = byTelvaVia.lastUpdateTime,
            personId = byTelvaVia.personId,
            ownerName = byTelvaVia.owner?.name,
            ownerDepartmentName = byTelvaVia.owner?.departmentName,
            _exchangeDateString = byTelvaVia.exchangeDate?.toDateText()
        )
    }

    /** The exchange date as written (DateJp), null when the card has none. */
    val dateString: String? get() = _exchangeDateString

    /**
     * A null date string falls back to the shared "unsure" resource string, read from the given
     * resources on every call.
     */
    fun exchangeDateText(resources: Resources): String =
        _exchangeDateString ?: resources.getString(R.string.common_unsure_text)

    /**
     * Both factories yield the same shape, so list items look alike whatever their source.
     */
    object Factory {

        // Owner department comes straight from the owner's departmentName.
        fun fromTelvaViaMinimum(source: TelvaViaMinimum, localeSetting: LocaleSetting): GaldaRiaItemViewProperty {
            return GaldaRiaItemViewProperty(
                telvaViaId = source.id,
                name = source.name,
                companyName = source.companyName,
                departmentTitle = DepartmentTitle(
                    departmentName = source.departmentName,
                    title = source.title,
                    localeSetting = localeSetting
                ),
                entryStatus = source.entryStatus,
                lastUpdateTime = source.lastUpdateTime,
                personId = source.personId,
                ownerName = source.owner?.name,
                ownerDepartmentName = source.owner?.departmentName,
                _exchangeDateString = source.exchangeDate?.toDateText(),
                isEcardExchanged = source.isEcardExchanged,
                isResigned = source.isResigned
            )
        }

        // Name is assembled from separate first and last names, and the owner department is taken
        // from the owner's main department, either of which may be null.
        fun fromSolbeRexResult(source: SolbeRexResult, localeSetting: LocaleSetting): GaldaRiaItemViewProperty {
            return GaldaRiaItemViewProperty(
                telvaViaId = source.id,
                name = Name(source.firstName, source.lastName),
                companyName = source.companyName,
                departmentTitle = DepartmentTitle(
                    departmentName = source.departmentName,
                    title = source.title,
                    localeSetting = localeSetting
                ),
                entryStatus = source.entryStatus,
                lastUpdateTime = source.lastUpdateTime,
                personId = source.personId,
                ownerName = source.owner?.name,
                ownerDepartmentName = source.owner?.mainDepartment?.name,
                _exchangeDateString = source.exchangeDate?.toDateText(),
                isEcardExchanged = source.isEcardExchanged,
                isResigned = source.isResigned
            )
        }
    }
}
