/*
 * Shows a dialog for registering or editing a D-Day entry, which is a name plus a date stored as a
 * yyyyMMdd integer. The caller sets mode, and for EDIT also ddayName and ddayDate_yyyyMMdd, before
 * calling showDialog. showDialog stores the result listener and shows the dialog, after which init
 * fills the views for the mode and wires the clicks. The date picker accepts only dates whose day
 * difference from today is not negative, and each accepted date updates ddayDate_yyyyMMdd. The OK
 * button hands a non-empty name and the date to the listener, and the neutral button calls
 * onClickToRemove.
 */
package io.torravex.pomodoro.app.dday

import android.app.DatePickerDialog
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import io.torravex.framework.util.DateUtil
import io.torravex.framework.util.hideSoftKey
import io.torravex.framework.util.onClick
import io.torravex.pomodoro.R
import io.torravex.pomodoro.databinding.DialogDdaySetBinding
import moka.land.dialog._BaseDialog
import androidx.fragment.app.FragmentManager

class DDaySetDialog : _BaseDialog() {

    enum class MODE {
        REGISTER,
        EDIT;
    }
    internal lateinit var binding: DialogDdaySetBinding             // data binding
    /**
     * Set only by showDialog and invoked from the positive button once the name check passes.
     */
    private var listener: ((ddayName : String, ddayDate_yyyyMMdd: Int) -> Unit)? = null   // callback

    /**
     * Read by getNeutralText and initView, so it must be assigned before the dialog is shown, or
     * the lateinit access throws.
     */
    lateinit var  mode: MODE                                          // 등록, 수정 모드

    // 값 셋팅 관련
    var ddayName : String? = null
    /**
     * Defaults to today's date, which REGISTER mode displays unless the caller assigns another
     * date first.
     */
    var ddayDate_yyyyMMdd = DateUtil.getTodayInt_byReal_yyyyMMdd()

    // callback
    var onClickToRemove: (() -> Unit)? = null

    override fun getCancelable(): Boolean {
        return false
    }

    override fun getPositiveText(): CharSequence {
        return getString(R.string.dialog_button_ok)
    }

    override fun getNegativeText(): CharSequence {
        return getString(R.string.dialog_button_cancel)
    }

    override fun getNeutralText(): CharSequence {
        // REGISTER gets an empty neutral label, and only EDIT gets the remove label.
        return if(mode == MODE.REGISTER) {
            ""
        }else{
            getString(R.string.dialog_button_remove)
        }
    }

    override fun getWidthRatio(): Float? {
        // Width fraction of the screen, 0.7 in landscape and 0.9 otherwise, which
        // onConfigurationChanged reapplies.
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){0.7f}else{0.9f}
    }
    override fun getContentView(): View {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_dday_set, null, false)
        // Lets the binding follow this dialog's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun init() {
        initView()
        bindView()
    }

    private fun initView(){
        when(mode){
            MODE.REGISTER ->{
                // 타이틀 설정
                binding.textViewTitle.text = getString(R.string.dday_setting_05)

                // 날짜 셋팅
                binding.textViewDate.text = DateUtil.formatIntDateToString_format(ddayDate_yyyyMMdd, "yyyy. MM. dd")

            }
            MODE.EDIT -> {
                // 타이틀 설정
                binding.textViewTitle.text = getString(R.string.dday_setting_06)

                // 이름 셋팅
                binding.editTextName.setText(ddayName!!)

                // 날짜 셋팅
                binding.textViewDate.text = DateUtil.formatIntDateToString_format(ddayDate_yyyyMMdd, "yyyy. MM. dd")
                val diffDayCount = DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), ddayDate_yyyyMMdd)

                // The condition is true only for a negative count, which is negated for display,
                // so -3 is shown as 3. Zero and positive counts use the other string.
                if(diffDayCount <=0 && diffDayCount != 0){
                    binding.textViewDateDes.text = String.format(getString(R.string.dday_setting_11), -(diffDayCount))
                }else{
                    binding.textViewDateDes.text = String.format(getString(R.string.dday_setting_10), diffDayCount)
                }
            }
        }
    }

    private fun bindView(){

        /**
         * 빈 영역 선택시 -> 포커스, 키패드 내림
         */
        binding.linearLayout.onClick {
            binding.editTextName.clearFocus()
            hideSoftKey(binding.editTextName, requireActivity())
        }

        /**
         * 날짜 선택 이벤트
         */
        binding.textViewDate.onClick {
            binding.editTextName.clearFocus()
            hideSoftKey(binding.editTextName, requireActivity())
            // The picker opens on the current value decoded from yyyyMMdd: /10000 gives the year,
            // %10000/100 minus 1 gives the zero-based month, and %100 gives the day.
            DatePickerDialog(
                requireActivity(),
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        picker: DatePicker?,
                        year: Int,
                        month: Int,
                        dayOfMonth: Int
                    ) {
                        // Packs the pick back into yyyyMMdd, with the month shifted from 0-based,
                        // so month index 2 and day 5 add 305 to year*10000.
                        val newDate = year * 10000 + (month + 1) * 100 + dayOfMonth
                        val diffDayCount =
                            DateUtil.getDiffDayCount(DateUtil.getTodayInt_byReal_yyyyMMdd(), newDate)
                        // A negative count only shows a toast and leaves the stored date and the
                        // labels untouched.
                        if (diffDayCount < 0) {
                            Toast.makeText(
                                activity!!,
                                getString(R.string.dday_setting_07),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            binding.textViewDateDes.text = String.format(getString(R.string.dday_setting_09), diffDayCount)
                            ddayDate_yyyyMMdd = newDate
                            binding.textViewDate.text = DateUtil.formatIntDateToString_format(ddayDate_yyyyMMdd, "yyyy. MM. dd")
                        }
                    }
                },
                ddayDate_yyyyMMdd / 10000,
                ddayDate_yyyyMMdd % 10000 / 100 - 1, // 주의: month값은 0에서 11까지 (+ 나 -1 해줌)
                ddayDate_yyyyMMdd % 100
            ).show() // 활성화
        }


        /**
         * 취소 버튼
         */
        setOnClickNegative {
            dismiss()
        }

        /**
         * 확인 버튼
         */
        setOnClickPositive {
            // The field is overwritten before validation, so an empty entry still replaces
            // ddayName.
            ddayName = binding.editTextName.text.toString()

            if (ddayName.isNullOrEmpty()) {
                Toast.makeText(activity!!, getString(R.string.dday_setting_08), Toast.LENGTH_SHORT).show()
            } else {
                // An empty name shows a toast and skips dismiss, so the dialog stays open for
                // correction.
                listener?.invoke(ddayName!!, ddayDate_yyyyMMdd)
                dismiss()
            }
        }

        /**
         * 삭제 버튼
         */
        setOnClickNeutral {
            // The remove callback runs before dismiss, with no confirmation step.
            onClickToRemove?.invoke()
            dismiss()
        }

    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if(getWidthRatio() == 1.0f){
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }else{
            // Recomputes the width from the current screen width, so after rotation a 1000 px wide
            // landscape screen gives 700 px.
            dialog?.window?.setLayout((requireActivity().resources.displayMetrics.widthPixels * getWidthRatio()!!).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * 표시하기
     */
    fun showDialog(manager: FragmentManager, listener: (ddayName : String, ddayDate_yyyyMMdd: Int) -> Unit): DDaySetDialog {
        // Stored before show so that the positive button has a target, and returning this allows
        // chaining.
        this.listener = listener
        show(manager, "")
        return this
    }

}
