/*
 * Holds the states of the department detail screen, where users are loaded page by page. First
 * carries the department detail with the first page of users, while Subsequent carries only a
 * further page of users.
 */
package app.department.follow

import app.navigation2.PageNumber
import com.welrerio.domain.entity.DepartmentForFollowDetail
import com.welrerio.domain.entity.UserForFollowList

sealed class DepartmentDetailState {

    object Idle : DepartmentDetailState()

    object Loading : DepartmentDetailState()

    object Empty : DepartmentDetailState()

    /**
     * @property pageNumber 最後に取得できたページ番号
     * @property list 取得したユーザ一覧
     */
    sealed class Loaded : DepartmentDetailState() {

        /**
         * Only this state carries departmentDetail.
         */
        data class First(
            val pageNumber: PageNumber,
            val list: UserForFollowList,
            val departmentDetail: DepartmentForFollowDetail,
        ) : Loaded()

        /**
         * Holds no departmentDetail, so that detail has to come from an earlier First.
         */
        data class Subsequent(
            val pageNumber: PageNumber,
            val list: UserForFollowList,
        ) : Loaded()
    }

    object Error : DepartmentDetailState()
}
