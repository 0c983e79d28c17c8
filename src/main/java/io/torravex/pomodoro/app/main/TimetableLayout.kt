/*
 * Hosts two lists, a timetable and a category column, each fed through its own lazily created
 * adapter. Callers push data through the setters. These can run before the view exists because the
 * adapters do not depend on the binding. The category setter also resizes the column once the
 * fragment is resumed.
 */
package io.torravex.pomodoro.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import io.torravex.pomodoro.app.timetable.TimetableAdapter
import io.torravex.pomodoro.app.timetable.TimetableCategoryAdapter
import io.torravex.pomodoro.databinding.LayoutTimetableBinding

class TimetableLayout : Fragment() {

    /**
     * Inflated on first use from the fragment's own layoutInflater rather than the inflater passed
     * to onCreateView, with no parent, and kept for the fragment's lifetime.
     */
    private val _view by lazy { LayoutTimetableBinding.inflate(layoutInflater) }

    private val adapter by lazy { TimetableAdapter() }
    private val categoryAdapter by lazy { TimetableCategoryAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        initView()
        return _view.root
    }

    private fun initView() {
        _view.recyclerView.adapter = adapter
        _view.recyclerViewCategory.adapter = categoryAdapter
    }

    fun setTimetableItems(items: ArrayList<TimetableAdapter.Data>) {
        adapter.setItems(items)
    }

    fun setTimetableCategoryItems(items: ArrayList<TimetableCategoryAdapter.Data>) {
        // The header flag is true exactly when the category list is empty.
        categoryAdapter.header = items.isEmpty()
        categoryAdapter.setItems(items)

        // Nearly collapse the category column when there are no categories.
        lifecycleScope.launchWhenResumed {
            _view.recyclerViewCategory.run {
                val lp = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Width is a fraction of the parent: on a 1,000 px parent, 0.35 gives 350 px,
                    // while 0.01 gives 10 px when the list is empty.
                    matchConstraintPercentWidth = (if (items.isNullOrEmpty()) 0.01 else 0.35).toFloat()
                }
                layoutParams = lp
            }
        }
    }

    fun scrollToTop() {
        _view.recyclerView.scrollToPosition(0)
        _view.recyclerViewCategory.scrollToPosition(0)
    }
}
