/*
 * Serves pager pages from fragments the caller builds ahead of time, where each position is that
 * fragment's insertion index. createFragment returns the stored instance instead of creating one,
 * and the item count grows with every added fragment.
 */
package id.valvovan.app.presentation.quran.page.terjemah

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TerjemahPageAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    private val fragmentList = mutableListOf<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
