/*
 * RecyclerViewLoadMoreScroll calls onLoadMore once per page, when the last row shows.
 */
package id.valvovan.external.utilities

interface OnLoadMoreListener {
    fun onLoadMore()
}
