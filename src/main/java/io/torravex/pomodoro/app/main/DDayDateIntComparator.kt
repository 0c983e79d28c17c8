/*
 * Orders DDay items by ascending dateInt; any non-DDay argument throws ClassCastException.
 */
package io.torravex.pomodoro.app.main

import io.torravex.pomodoro._model.domain.DDay

internal class DDayDateIntComparator<T> : Comparator<T> {

    override fun compare(p0: T, p1: T): Int = compareValues((p0 as DDay).dateInt, (p1 as DDay).dateInt)
}
