package io.torravex.pomodoro.app.widget.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Called by a row when its drag handle is touched, so the owner of the ItemTouchHelper can start
 * the drag.
 */
interface OnStartDragListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
