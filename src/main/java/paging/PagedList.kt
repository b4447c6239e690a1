/*
 * Exposes one page of items and whether another page follows.
 */
package paging

interface PagedList<T> {
    /**
     * 待显示数据
     */
    val items: List<T>

    /**
     * 是否有下一页数据
     */
    val hasNext: Boolean
}
