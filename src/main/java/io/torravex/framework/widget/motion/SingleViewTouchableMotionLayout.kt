package io.torravex.framework.widget.motion

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * The main screen's rest timer controller. Its scene's OnSwipe touchRegionId keeps the swipe to
 * one view.
 */
class SingleViewTouchableMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr)
