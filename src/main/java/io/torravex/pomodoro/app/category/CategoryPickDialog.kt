/*
 * Shows a picker that lists every stored category behind a leading "no category" row and reports
 * the chosen one when OK is pressed. getContentView inflates the binding that init and every later
 * step rely on. init runs in a lifecycle coroutine that sizes the list, attaches the adapter,
 * wires the positive button and loads data. selectedCategoryId decides the preselected row, so it
 * must be set before loading runs. onClickCategory receives null for the "no category" row.
 */
package io.torravex.pomodoro.app.category

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import io.torravex.framework.util.CategorySort
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro.databinding.DialogCategoryPickerBinding
import kotlinx.coroutines.launch
import moka.land.dialog._BaseDialog
import org.jetbrains.anko.dip
import org.koin.android.ext.android.inject

@Suppress("LeakingThis")
class CategoryPickDialog : _BaseDialog() {
    private lateinit var _view: DialogCategoryPickerBinding

    public var onClickCategory: ((Category?) -> Unit)? = null

    private val categoryDao: CategoryDao by inject()

    private val adapter: CategoryPickAdapter by lazy { CategoryPickAdapter() }

    /**
     * Read once when the dialog is constructed; callers can overwrite it to preselect another
     * category.
     */
    public var selectedCategoryId: Int = MokaPref.currentCategoryId

    override fun getWidthRatio(): Float? = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0.7f else 0.9f

    public override fun getPositiveText(): CharSequence = getString(R.string.dialog_button_ok)

    public override fun getNeutralText(): CharSequence = getString(R.string.dialog_button_setting)

    override fun getContentView(): View {
        _view = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_category_picker, null, false
        )
        _view.lifecycleOwner = this
        return _view.root
    }

    /**
     * Fixes the list height at 150dp in landscape and 300dp otherwise; needs the binding inflated
     * and the dialog attached to an activity.
     */
    public fun onConfigurationChanged() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            _view.recyclerView.updateLayoutParams {
                height = activity!!.dip(150)
            }
        } else {
            _view.recyclerView.updateLayoutParams {
                height = activity!!.dip(300)
            }
        }
    }

    public override fun init() {
        lifecycleScope.launch {
            onConfigurationChanged()
            initView()
            bindView()
            loadCategory()
        }
    }

    private fun initView() {
        _view.recyclerView.adapter = adapter
    }

    private fun bindView() {
        setOnClickPositive {
            // Passes null either when nothing is selected or when the first, category-less row is
            // selected.
            onClickCategory?.invoke(adapter.selectedItem?.category)
        }
    }

    private suspend fun loadCategory() {
        val selectedCategory = categoryDao.findOne(selectedCategoryId)

        val allData = arrayListOf<CategoryPickAdapter.Data>()
        // Index 0 always holds the null-category row, so sorted categories start at index 1.
        allData += CategoryPickAdapter.Data(null)
        val rawLoadedData = categoryDao.findAll()
        // A null result from findAll becomes an empty list, leaving only the "no category" row.
        val loadedData = rawLoadedData?.toMutableList() ?: arrayListOf()
        CategorySort.sort(loadedData)

        loadedData
            .map { CategoryPickAdapter.Data(it) }
            .let {
                allData.addAll(it)
            }

        // If the stored id matches no category, the first branch is skipped and row 0 is
        // preselected.
        if (selectedCategory != null) {
            adapter.selectedItem = allData.firstOrNull { it.category?.id == selectedCategory.id }
        } else {
            //Default is No Category Data
            adapter.selectedItem = allData.getOrNull(0)
        }

        adapter.items = allData
    }

    public fun showDialog(manager: FragmentManager) {
        show(manager, javaClass.simpleName)
    }

}
