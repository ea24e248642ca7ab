package app.gamedetail

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import com.syroria.lib_support.controllers.SupportFragment

class ControllerPagerAdapter constructor(
    fm: FragmentManager,
    fragments: ArrayList<SupportFragment>
) :
    FragmentStatePagerAdapter(fm) {
    private var mFragments: ArrayList<SupportFragment>

    init {
        this.mFragments = fragments
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    /**
     * The page position is the fragment's index in the list, or POSITION_NONE when it is no longer
     * in the list; a non-Fragment object fails the cast.
     */
    override fun getItemPosition(`object`: Any): Int {
        val index = mFragments.indexOf(`object` as Fragment)
        return if (index >= 0) index else POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The modulo keeps positions past the end in range; an empty list throws
        // ArithmeticException.
        return mFragments[position % mFragments.size].title
    }
}
