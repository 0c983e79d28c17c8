/*
 * Manages one container's fragments as a single bottom fragment with a back stack of overlays on
 * top. The bottom fragment is placed with replace and no back-stack entry. Each add pushes a
 * fragment with addToBackStack, so pop and popAll can remove it, and replaceBottomWith clears
 * those entries first. Every commit allows state loss, so it can run after state is saved but may
 * not survive a restore.
 */
package io.torravex.framework.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import moka.land.base.R

class FragmentStack private constructor(
    private val fragmentManager: FragmentManager,
    private val containerViewId: Int,
    bottomFragment: Fragment?
) {

    /**
     * Remembers the last bottom fragment so that replacing it with the same fragment again is
     * skipped.
     */
    private var activeBottomFragment: Fragment? = null

    /**
     * Runs during construction, so a bottom fragment passed to newInstance is committed at once.
     */
    init {
        if (bottomFragment != null) {
            replaceBottomWith(bottomFragment)
        }
    }

    fun add(fragment: Fragment) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right
            )
            .add(containerViewId, fragment)
            .addToBackStack(fragment.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Adds into viewId instead of the stack's own container, with a fade instead of the slide that
     * add(fragment) uses.
     */
    fun add(fragment: Fragment, viewId:Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.fade_in,
                R.anim.fade_out,
                R.anim.fade_in,
                R.anim.fade_out

            )
            .add(viewId, fragment)
            .addToBackStack(fragment.toString())
            .commitAllowingStateLoss()
    }

    fun addSlideAnimatin(fragment: Fragment, viewId: Int) {
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_right,
                R.anim.slide_in_right,
                R.anim.slide_out_right

            )
            .add(viewId, fragment)
            .addToBackStack(fragment.toString())
            .commitAllowingStateLoss()
    }

    /**
     * Returns false when the back stack is empty, so callers can tell whether anything was popped.
     */
    fun pop(): Boolean = if (fragmentManager.backStackEntryCount > 0) {
        fragmentManager.popBackStack()
        true
    } else {
        false
    }

    fun popAll(): Boolean {
        val elementCount = fragmentManager.backStackEntryCount
        if (elementCount > 0) {
            // Queues one asynchronous popBackStack for each entry counted at the start; the
            // entries are removed when the manager runs the queued pops, not before this returns.
            repeat(elementCount) { fragmentManager.popBackStack() }
            return true
        }

        return false
    }

    // Clears the back stack, then swaps the bottom fragment if it changed
    fun replaceBottomWith(fragment: Fragment): Boolean {
        popAll()

        // The check uses equals. An equal fragment leaves the container untouched and returns
        // false, but the back stack has already been cleared by popAll.
        return if (activeBottomFragment != fragment) {
            fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                .replace(containerViewId, fragment)
                .commitAllowingStateLoss()

            activeBottomFragment = fragment
            true
        } else {
            false
        }
    }

    fun backStackEntryCount(): Int = fragmentManager.backStackEntryCount

    companion object {
        /**
         * Generates a Java overload without bottomFragment, which starts with an empty container.
         */
        @JvmOverloads
        fun newInstance(
            fragmentManager: FragmentManager,
            containerViewId: Int,
            bottomFragment: Fragment? = null
        ): FragmentStack =
            FragmentStack(fragmentManager, containerViewId, bottomFragment)
    }
}
