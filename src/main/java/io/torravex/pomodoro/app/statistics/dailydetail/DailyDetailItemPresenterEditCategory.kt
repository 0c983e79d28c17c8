/*
 * Suspending presenter extension that passes one time log and its new category to two presenter
 * calls, in this order.
 */
package io.torravex.pomodoro.app.statistics.dailydetail

import io.torravex.pomodoro._model.domain.Category
import io.torravex.pomodoro._model.domain.TimeLog

//카테고리와 리스트아이템 모두 업데이트 해준다.
internal suspend fun DailyDetail_ItemPresenter.updateCategoryAndList(timeLog: TimeLog, category: Category) {
    updatePomoCategory(timeLog, category)
    updateAdapterList(timeLog, category)

}
