/*
 * Asks the user for a focus score from 1 to 10 on a wheel and passes it to a callback. The caller
 * sets the public fields and then calls showDialog. init then loads the user's preference in a
 * coroutine, and only after that fills the wheel and the titles. OK sends true and the chosen
 * score to the callback. The negative button closes the dialog without calling it.
 */
package io.torravex.pomodoro.app.player

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import io.torravex.framework.widget.wheel.WheelView
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.domain.Preference

import kotlinx.coroutines.launch

import moka.land.dialog._BaseDialog

class FocusScoreDialog : _BaseDialog() {
    override fun getPositiveText() = getString(R.string.dialog_button_ok)

    /**
     * onConfigurationChanged calls this again, so the dialog width follows the current
     * orientation.
     */
    override fun getWidthRatio() = when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> 0.7f
        else -> 0.95f
    }

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_focus_score, null)
    }

    override fun init() {
        // The back button cancels only if isActiveBackButton was set before showing, and a touch
        // outside never cancels.
        isCancelable = isActiveBackButton
        dialog?.setCanceledOnTouchOutside(false)

        setOnClickPositive { onClickOk() }

        setOnClickNegative { dismiss() }

        // preference is lateinit, so initView must run only after it is assigned here. Until then
        // the wheel stays empty.
        lifecycleScope.launch {
            preference = AuthManager.initUser().parsePreference()
            initView()
        }


    }

    private fun initView() {
        // The wheel items are "1" to "10", so the wheel at position p stands for the score p + 1.
        val wheelItems = (1..10).map { "${it}" }
        view!!.findViewById<WheelView>(R.id.wheelView).apply {
            setItems(wheelItems)
            setOnWheelItemSelectedListener(object: WheelView.OnWheelItemSelectedListener {
                override fun onWheelItemChanged(wheelView: WheelView?, position: Int) {

                }

                override fun onWheelItemSelected(wheelView: WheelView?, position: Int) {
                    focusScoreString = wheelItems[position]
                }
            })
            // This preselects the current score. With the default "7" the wheel starts at index 6.
            selectIndex(wheelItems.indexOf(focusScoreString))
        }

        // In pomo mode the subtitle shows the pomo's place, worked out from the preference.
        // Otherwise the title and subtitle fields are used, and a view is hidden when its text is
        // empty.
        if (isPomoMode) {
            view!!.findViewById<View>(R.id.textView_sub_title).visibility = View.VISIBLE

            if (preference.isSetMode) {
                // For example, with pomoCountOfSet 4 and pomo 6, this gives set 5/4+1 = 2 and
                // position 5%4+1 = 2.
                val pomoCountOfSet = preference.pomoCountOfSet

                // Set number and 1-based position of the pomo within its set
                val str = String.format(
                    getString(R.string.player_07),
                    (pomo - 1) / pomoCountOfSet + 1,
                    (pomo - 1) % pomoCountOfSet + 1
                )
                view!!.findViewById<TextView>(R.id.textView_sub_title).text = str
            } else {
                view!!.findViewById<TextView>(R.id.textView_sub_title).text =
                    String.format(getString(R.string.player_08), pomo)
            }
        } else {
            if (title.isEmpty()) {
                view!!.findViewById<View>(R.id.textView_title).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.textView_title).text = title
            }
            if (subTitle.isEmpty()) {
                view!!.findViewById<View>(R.id.textView_sub_title).visibility = View.GONE
            } else {
                view!!.findViewById<TextView>(R.id.textView_sub_title).text = subTitle
            }
        }
    }

    /**
     * The width is measured again from the current screen, so a portrait screen 1080 px wide gives
     * 1080 × 0.95 = 1026 px.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (getWidthRatio() == 1f) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        } else {
            dialog?.window?.setLayout(
                (requireActivity().resources.displayMetrics.widthPixels * getWidthRatio()).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The callback runs only while the fragment is still added, but the dialog is dismissed either
     * way.
     */
    private fun onClickOk() {
        if (isAdded) {
            listener?.invoke(true, focusScoreString.toInt())
        }
        dismiss()
    }

    fun showDialog(
        manager: FragmentManager,
        listener: (Boolean, Int) -> Unit
    ) {
        this.listener = listener
        // commitAllowingStateLoss lets the dialog show even after the activity saved its state,
        // but the dialog may then be lost on recreation.
        manager.beginTransaction().add(this, "FocusScoreDialog").commitAllowingStateLoss()
    }


    /**
     * The caller must set these fields before showDialog, because init and initView read them when
     * the dialog is built.
     */
    var isActiveBackButton = false
    var pomo: Int = 0
    lateinit var preference: Preference
    /**
     * This holds the score as wheel text and is parsed with toInt when OK is pressed.
     */
    var focusScoreString: String = "7"
    var title = "얼마나 집중하셨나요?"
    var subTitle = ""
    var isPomoMode = true
    private var listener: ((Boolean, Int) -> Unit)? = null

}
