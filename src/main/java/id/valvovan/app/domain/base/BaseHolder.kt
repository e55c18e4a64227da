/*
 * Base RecyclerView holder that takes its item view from a binding root.
 */
package id.valvovan.app.domain.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseHolder<T>(binder : ViewBinding) : RecyclerView.ViewHolder(binder.root),
    Binder<T>
