/*
 * Lists the inputs the department list reducer consumes, covering load start, a fetched page,
 * failure, reset and cancel.
 */
package app.department.follow

import app.navigation2.PageNumber
import com.welrerio.domain.entity.DepartmentForFollowList

/**
 * 部門一覧においてユーザからのアクションもしくはWebAPIからのレスポンス.
 */
sealed class DepartmentListAction {

    /**
     * ロードの開始
     */
    object Start : DepartmentListAction()

    /**
     * ロード完了
     *
     * @param pageNumber 取得したページ番号
     * @param departments 取得した[DepartmentForFollowList]
     */
    data class Success(
        val pageNumber: PageNumber,
        val departments: DepartmentForFollowList,
    ) : DepartmentListAction()

    /**
     * 失敗アクション.
     */
    object Error : DepartmentListAction()

    /**
     * DepartmentListState.Reducer turns this into Empty when no list exists, but marks an existing
     * list's paging as ERROR.
     */
    object Reset : DepartmentListAction()

    /**
     * DepartmentListState.Reducer handles this exactly like Error.
     */
    object Cancel : DepartmentListAction()
}
