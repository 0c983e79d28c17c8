package io.torravex.framework.util

import android.text.TextUtils
import android.util.LongSparseArray
import io.torravex.pomodoro._component.MokaPref
import io.torravex.pomodoro._model.domain.Category
import org.json.JSONArray
import org.json.JSONException

/**
 * 지출항목(카테고리)의 정렬 순서를 관리한다.
 *
 * 내부적으로는 LongSparseArray 클래스를 이용하여 [CategoryID, Index]
 * 의 쌍으로 순서를 결정하여 저장한다.
 * 지출항목이 초기화 될 때와 Preference 에서 정렬 데이터를 참조할 때는 JSONArray
 * 를 이용하여 처리한다.
 */
object CategorySort {

    private val DEFAULT_SPENT_TYPE_SORT_ORDER = ""

    private val sortedArray = LongSparseArray<Int>()

    private var notExistOrderData = true

    init {
        // 메모리에 정렬 데이터 로딩
        loadSpentTypeSortOrderFromPreference()
    }

    /**
     * 메모리에 지출항목 정렬 데이터를 로딩한다.
     */
    private fun loadSpentTypeSortOrderFromPreference() {
        clearOrderDataOnMemory()

        val jsStr = MokaPref.categorySortJson ?: ""
        // A missing or empty string means no order data. In that state add, remove and sort do
        // nothing until save() is called.
        notExistOrderData = TextUtils.isEmpty(jsStr)
        if (!notExistOrderData) {
            try {
                val jsonArray = JSONArray(jsStr)
                val count = jsonArray.length()
                for (i in 0 until count) {
                    // The position in the array becomes the index, and a repeated id keeps its
                    // last position.
                    sortedArray.put(jsonArray.getLong(i), i)
                }
            } catch (e: JSONException) {
                // On malformed JSON, the ids parsed before the error stay loaded.
                CrashlyticsUtil.s(e)
            }

        }
    }

    /**
     * 메모리에서 정렬 데이터를 삭제한다.
     */
    private fun clearOrderDataOnMemory() {
        sortedArray.clear()
    }

    /**
     * 메모리와 Preference 의 정렬 데이터를 저장한다.
     *
     * @param datas 지출항목 리스트
     */
    @Synchronized
    fun save(datas: List<Category>?) {
        clearOrderDataOnMemory()

        // A null or empty list still stores "[]" and marks the order data as present.
        if (datas != null && datas.isNotEmpty()) {
            for ((index, spentType) in datas.withIndex()) {
                sortedArray.put(spentType.id.toLong(), index)
            }
        }

        saveSpentTypeSortOrderToPreference()
    }

    /**
     * 메모리의 지출항목 정렬 데이터를 Preference 에 저장한다.
     */
    private fun saveSpentTypeSortOrderToPreference() {
        val json = JSONArray()
        val size = sortedArray.size()
        for (i in 0 until size) {
            // Writes ids ordered by their stored index, so the indexes must run 0..size-1 with no
            // gaps. For example, {7→1, 3→0} is written as [3,7].
            json.put(sortedArray.keyAt(sortedArray.indexOfValue(i)))
        }

        val jsStr = json.toString()
        MokaPref.categorySortJson = jsStr
        notExistOrderData = false
    }

    /**
     * 신규 지출항목에 대한 정렬 데이터를 추가한다.
     *
     * @param spentType 지출항목
     */
    @Synchronized
    fun addSpentType(spentType: Category?) {
        if (!notExistOrderData && spentType != null) {
            // The new id is appended after all existing indexes.
            sortedArray.put(spentType.id.toLong(), sortedArray.size())
            saveSpentTypeSortOrderToPreference()
        }
    }

    /**
     * 지출항목에 대한 정렬 데이터를 삭제한다.
     *
     * @param spentType 지출항목
     */
    @Synchronized
    fun removeSpentType(spentType: Category?) {
        if (!notExistOrderData && spentType != null) {
            val removed = sortedArray.get(spentType.id.toLong())
            sortedArray.remove(spentType.id.toLong())
            if (removed != null) {
                for (i in 0 until sortedArray.size()) {
                    if (sortedArray.valueAt(i) > removed) sortedArray.setValueAt(i, sortedArray.valueAt(i) - 1)
                }
            }
            saveSpentTypeSortOrderToPreference()
        }
    }

    /**
     * 지출항목 리스트의 순서를 정렬한다.
     *
     * @param sourceSpentTypes 지출항목 리스트
     */
    @Synchronized
    fun sort(sourceSpentTypes: MutableList<Category>) {
        // 정렬 실패시 원복을 위한 복사본 유지
        val spentTypesForRestore = mutableListOf<Category>()
        // This copy is what the list is restored from if sorting throws.
        spentTypesForRestore.addAll(sourceSpentTypes)

        try {
            trySortCategory(sourceSpentTypes)
        } catch (e: Exception) {
            e.printStackTrace()
            val msg = StringBuilder()
                    .append("SpentTypeSortOrder#sortSpentTypess() {\n")
                    .append("\tSourceSpentTypesId : { ")
            for (i in sourceSpentTypes.indices) {
                msg.append(sourceSpentTypes[i].id).append(" ")
            }
            msg.append("}")
                    .append("\tSpentTypesForRestore : { ")
            for (i in spentTypesForRestore.indices) {
                msg.append(spentTypesForRestore[i].id).append(" ")
            }
            msg.append("}")
                    .append("\n}")
            CrashlyticsUtil.s(RuntimeException(msg.toString()))

            // The stored order is discarded in memory and preference, so the next load starts
            // without one.
            clearOrderDataOnMemory()
            MokaPref.categorySortJson = DEFAULT_SPENT_TYPE_SORT_ORDER

            sourceSpentTypes.clear()
            sourceSpentTypes.addAll(spentTypesForRestore)
        }

    }

    /**
     * 저장된 정렬 데이터에 따라 리스트의 각 항목을 해당 위치로 옮긴다.
     * 정렬 데이터가 없는 항목은 정렬 데이터에 추가된다.
     */
    private fun trySortCategory(sourceSpentTypes: MutableList<Category>) {
        if (!notExistOrderData) {
            if (sourceSpentTypes.isNotEmpty()) {
                val spentTypes = mutableListOf<Category>()
                // The loop iterates over a copy because it overwrites slots of the source list.
                spentTypes.addAll(sourceSpentTypes)

                for (spentType in spentTypes) {
                    val id = spentType.id

                    var order: Int? = sortedArray.get(id.toLong())
                    if (order == null) {
                        addSpentType(spentType)
                        order = sortedArray.get(id.toLong())
                    }
                    // An order beyond the list size throws here, and sort() catches it and
                    // restores the original list.
                    sourceSpentTypes[order!!] = spentType
                }
            }
        }
    }

}
