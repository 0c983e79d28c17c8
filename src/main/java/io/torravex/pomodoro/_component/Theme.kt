/*
 * Maps a stored theme id to one of the two app themes.
 */
package io.torravex.pomodoro._component

enum class Theme(var id: Int) {
    WHITE(0),
    DARK(1);

    companion object {
        fun get(id: Int) : Theme {
            // Scans all values by id; an unmatched id, such as 5, falls back to WHITE.
            return Theme.values()
                .filter { it.id.equals(id) }
                .let {
                    if (it.isEmpty()) WHITE
                    else it[0]
                }
        }
    }
}
