/*
 * Lists NavigationTypeEntity categories as option rows that show each entity's name. A tapped
 * row's entity goes to the adapter's onItemClickListener.
 */
package id.valvovan.app.presentation.quran.page.dialog.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import id.valvovan.app.databinding.ItemOptionBinding
import id.valvovan.app.domain.base.BaseAdapter
import id.valvovan.app.domain.base.BaseHolder
import id.valvovan.data.local.model.NavigationTypeEntity
import id.valvovan.external.extensions.onClick

class CategoryAdapter : BaseAdapter<NavigationTypeEntity, ItemOptionBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ItemOptionBinding
        get() = ItemOptionBinding::inflate

    override fun itemViewHolder(binding: ItemOptionBinding): RecyclerView.ViewHolder =
        CategoryViewHolder(binding)

    inner class CategoryViewHolder(val binding: ItemOptionBinding) :
        BaseHolder<NavigationTypeEntity>(binding) {
        override fun bind(data: NavigationTypeEntity) {
            with(binding) {

                with(tvContent) {
                    // Only the name is shown, and no entry is disabled or filtered here.
                    text = data.name

                    // The whole entity is passed on, so the listener can read fields beyond the
                    // displayed name.
                    onClick {
                        onItemClickListener.invoke(data)
                    }
                }
            }
        }
    }
}
