/*
 * Manages the user's categories in a reorderable list. Categories are loaded from CategoryDao,
 * ordered by CategorySort and wrapped as adapter items. Adding, editing and deleting go through
 * dialogs, then run DAO calls in lifecycleScope coroutines and update the adapter in place. The
 * adapter's item list is the shared state: it drives what is shown, and its order is saved through
 * CategorySort when the screen is destroyed. When no categories remain, the recycler view is
 * disabled and the error view is shown in its place.
 */
package io.torravex.pomodoro.app.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.base.BaseActivity
import io.torravex.framework.util.CategorySort
import io.torravex.framework.util.FontSizeCompat
import io.torravex.framework.util.click
import io.torravex.framework.widget.dialog.SimpleMessageDialog
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.dao.CategoryDao
import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro.app.widget.adapter.OnStartDragListener
import io.torravex.pomodoro.app.widget.adapter.SimpleItemTouchHelperCallback
import io.torravex.pomodoro.databinding.LayoutCategorySettingBinding
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class CategorySettingLayout: BaseActivity() {

    /**
     * Inflated on first access, which happens at setContentView in onCreate.
     */
    val _view by lazy { LayoutCategorySettingBinding.inflate(layoutInflater) }

    val categoryDao : CategoryDao by inject()

    val adapter by lazy { CategorySettingAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(_view.root)
        // init runs before loadData so the adapter and the drag helper are attached before any
        // items arrive.
        init()
        bindEvent()
        loadData()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit uses this transition: no enter animation (0) while this
        // screen slides out to the right.
        overridePendingTransition(0, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        //종료 시 현재 순서를 저장한다.
        val category = adapter.items.map { it.category }.toMutableList()
        CategorySort.save(category)
        super.onDestroy()
    }

    override fun renderLayout() {
        FontSizeCompat.size(13f, _view.textViewAdd, _view.textViewTitle)
    }

    /** 초기화 */
    private fun init() {
        _view.recyclerView.adapter = adapter

        //아이템 수정 초기화
        val touchHelperCallback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(_view.recyclerView)
        // The adapter reports a drag start through this listener, and the captured touchHelper
        // begins the drag for that view holder.
        adapter.mDragStartListener = object : OnStartDragListener {
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                touchHelper.startDrag(viewHolder)
            }
        }
    }
    /** 이벤트 바인딩 */
    private fun bindEvent() {
        //닫기
        _view.imageViewBack.click (this) {
            onBackPressed()
        }

        //추가
        _view.textViewAdd.click(this) {
            CategorySetDialog()
                    .apply { mode = CategorySetDialog.MODE.REGISTER }
                    .showDialog(supportFragmentManager) { _name, _color ->
                        lifecycleScope.launch {
                            // Re-enabled here because an empty list leaves the recycler view
                            // disabled.
                            _view.recyclerView.isEnabled = true
                            val category = Category(name = _name, color = _color)
                            // insert returns the new row id as a Long; it is narrowed to Int and
                            // written back into category.id.
                            val id = categoryDao.insert(category).also { category.id = it.toInt() }
                            // If the list is empty, the new item replaces it and the empty view is
                            // hidden. Otherwise the row is read back and appended. If findOne
                            // returns null, nothing is appended.
                            if (adapter.items.isEmpty()) {
                                adapter.setItems(arrayListOf(CategorySettingAdapter.Data(category)))
                                _view.errorView.visibility = View.GONE
                            } else {
                                //저장된 항목을 다시 조회하여 목록 끝에 추가
                                val inserted = categoryDao.findOne(id.toInt())

                                inserted?.let {
                                    adapter.items.add(CategorySettingAdapter.Data(it))
                                    adapter.notifyContentItemInserted(adapter.items.lastIndex)
                                }
                            }
                        }
                    }
        }

        //스크롤시
        _view.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener () {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The shadow shows only while the list is scrolled away from the top. An offset of
                // 0 hides it, and any other offset shows it.
                if (_view.recyclerView.computeVerticalScrollOffset() == 0) {
                    _view.viewShadow.visibility = View.GONE
                } else {
                    _view.viewShadow.visibility = View.VISIBLE
                }
            }

        })

        //항목 클릭시 이벤트
        adapter.onClickItemEdit = { data ->
            CategorySetDialog()
                .apply {
                    mode = CategorySetDialog.MODE.EDIT
                    name = data.category.name
                    color = data.category.color
                }
                .showDialog(supportFragmentManager) { _name, _color ->
                    lifecycleScope.launch {
                        // This mutates the same Category object the adapter item holds, so the
                        // item already carries the new name and color when it is updated and
                        // redrawn.
                        data.category.name = _name
                        data.category.color = _color
                        categoryDao.update(data.category)
                        adapter.notifyContentItemChanged(data)
                    }
                }.onClickToRemove = {
                    removeItem(data)
                }
        }
    }

    fun removeItem(data: CategorySettingAdapter.Data) {
        SimpleMessageDialog.makeRemoveDialog(this)
            .showDialog(supportFragmentManager) { isOk ->
                if (isOk) {
                    lifecycleScope.launch {
                        deleteCategory(data)
                    }
                }
            }
    }

    /**
     * 카테고리 삭제
     */
    suspend fun deleteCategory(data: CategorySettingAdapter.Data) {
        //현재 선택된 카테고리인 경우 -1로 변경해준다.
        if (MokaPref.currentCategoryId == data.category.id) {
            // Deleting the current category resets the stored selection to -1 so it no longer
            // refers to a deleted row.
            MokaPref.currentCategoryId = -1
        }

        //삭제 수행
        categoryDao.delete(data.category.id)
        // The removal is notified while data is still in items, and only then taken out of the
        // list.
        adapter.notifyContentItemRemoved(data)
        adapter.items.remove(data)

        // Deleting the last category switches to the same empty state that loadData uses.
        if (adapter.items.isEmpty()) {
            _view.recyclerView.isEnabled = false
            _view.errorView.set(
                R.drawable.ig_empty,
                getString(R.string.category_setting_01),
                124
            )
            _view.errorView.visibility = View.VISIBLE
        }
    }

    /**
     * 데이터 로드
     */
    private fun loadData() {
        lifecycleScope.launch {
            // A null result from findAll is treated as an empty list, so the empty state is shown
            // instead of failing.
            val data = categoryDao.findAll()?.toMutableList() ?: arrayListOf<Category>()
            
            //정렬 수행
            CategorySort.sort(data)

            // Items are wrapped after sorting, so the adapter shows the saved order.
            val itemList = data.map { item -> CategorySettingAdapter.Data(item) }
            adapter.setItems(itemList)
            
            //카테고리 비어있을 경우
            if (itemList.isEmpty()) {
                _view.recyclerView.isEnabled = false
                _view.errorView.set(
                    R.drawable.ig_empty,
                    getString(R.string.category_setting_01),
                    124
                )
                _view.errorView.visibility = View.VISIBLE
            } else {
                // Any non-empty load enables the list again.
                _view.recyclerView.isEnabled = true
            }
        }
    }

}
