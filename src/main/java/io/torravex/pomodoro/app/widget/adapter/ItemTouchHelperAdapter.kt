package io.torravex.pomodoro.app.widget.adapter

/**
 * An adapter whose rows SimpleItemTouchHelperCallback can move and dismiss. Positions are adapter
 * positions.
 */
interface ItemTouchHelperAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int): Boolean

    fun onItemDismiss(position: Int)
}
