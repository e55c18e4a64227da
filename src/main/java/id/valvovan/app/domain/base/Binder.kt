/*
 * Implemented by row holders so BasePaginateAdapter can bind non-null items.
 */
package id.valvovan.app.domain.base

interface Binder<in T> {
    fun bind(data: T)
}
