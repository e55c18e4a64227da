/*
 * Serves a ViewPager2 from a fragment list the caller fills: addFragment appends pages in order,
 * and clearFragments empties it.
 */
package id.valvovan.app.presentation.quran.ayat.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class PagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    private val fragmentList = mutableListOf<Fragment>()

    fun clearFragments() {
        fragmentList.clear()
    }

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int = fragmentList.size

    /**
     * Returns the instance stored at that position rather than creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }
}
