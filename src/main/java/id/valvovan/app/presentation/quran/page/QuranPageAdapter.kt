/*
 * Supplies ViewPager2 with a list of fragments that callers build through clearFragments and
 * addFragment. It returns the stored instance for each position and derives each page's id from
 * that fragment's hash code.
 */
package id.valvovan.app.presentation.quran.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class QuranPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val quranFragmentList: MutableList<Fragment> = mutableListOf()

    fun clearFragments() {
        quranFragmentList.clear()
    }

    fun addFragment(fragment: Fragment) {
        quranFragmentList.add(fragment)
    }

    override fun getItemCount() = quranFragmentList.size

    override fun createFragment(position: Int) = quranFragmentList[position]

    /**
     * The id comes from the fragment's hash code, and containsItem applies the same conversion so
     * the adapter can match ids to current items.
     */
    override fun getItemId(position: Int): Long = quranFragmentList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        quranFragmentList.any { it.hashCode().toLong() == itemId }
}
