package io.torravex.pomodoro.app.setting.detailsetting.finish

import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import io.torravex.framework.util.MediaUtil
import io.torravex.pomodoro.R
import io.torravex.pomodoro._component.AuthManager
import io.torravex.pomodoro._model.dao.UserDao
import io.torravex.pomodoro.databinding.DialogAudioPickerBinding
import io.torravex.pomodoro.databinding.ViewSelectAudioItemBinding
import kotlinx.coroutines.launch
import moka.land.base.adapter._BaseAdapter
import moka.land.base.adapter._ItemData
import moka.land.base.adapter._RecyclerItemView
import org.koin.android.ext.android.inject

/**
 * Lists the device's sounds (RingtoneManager); a tap selects and plays one. OK saves the loop
 * check to the user's preference and hands back (uri, title, uri string); nothing is handed back
 * while no sound is selected.
 */
class MokaAudioPicker : DialogFragment() {

    private val userDao: UserDao by inject()

    private var audioTitle = ""
    private var selectableColor = Color.BLACK
    private var listener: ((Uri, String, String) -> Unit)? = null
    private val adapter = AudioAdapter()

    /**
     * The sound with this title starts selected.
     */
    fun setAudioTitle(title: String): MokaAudioPicker {
        audioTitle = title
        return this
    }

    fun setSelectableColor(@ColorInt color: Int): MokaAudioPicker {
        selectableColor = color
        return this
    }

    fun showDialog(manager: FragmentManager, listener: (Uri, String, String) -> Unit) {
        this.listener = listener
        show(manager, "MokaAudioPicker")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val _view = DialogAudioPickerBinding.inflate(inflater, container, false)
        // Only the device's sounds are offered: the own-music tab, the search and the volume rows stay hidden.
        listOf(_view.textViewMine, _view.viewMineLine, _view.recyclerViewMine, _view.relativeLayoutSearch,
            _view.cardViewPreSound, _view.linearLayoutRealVolume, _view.labelAlarmVolume, _view.seekBarAlarmVol,
            _view.labelPreListen, _view.seekBarPreListenVol).forEach { it.visibility = View.GONE }

        _view.recyclerViewDefault.layoutManager = LinearLayoutManager(context)
        _view.recyclerViewDefault.adapter = adapter
        adapter.items = loadSounds()
        adapter.selected = adapter.items.firstOrNull { it.title == audioTitle }
        _view.checkBoxLoop.isChecked = AuthManager.currentUser.parsePreference().isLoopFinishAlarm

        _view.textViewCancel.setOnClickListener { dismiss() }
        _view.textViewOk.setOnClickListener {
            val preference = AuthManager.currentUser.parsePreference().apply { isLoopFinishAlarm = _view.checkBoxLoop.isChecked }
            // The activity's scope outlives this dialog; savePreference sets the user's preference
            // before it first suspends, so the listener already reads the new loop setting.
            requireActivity().lifecycleScope.launch { AuthManager.currentUser.savePreference(userDao, preference) }
            adapter.selected?.let { listener?.invoke(it.uri, it.title, it.uri.toString()) }
            dismiss()
        }
        return _view.root
    }

    override fun onDestroyView() {
        MediaUtil.stop()
        MediaUtil.release()
        super.onDestroyView()
    }

    private fun loadSounds(): List<Sound> {
        val manager = RingtoneManager(requireActivity()).apply { setType(RingtoneManager.TYPE_ALL) }
        val cursor = manager.cursor
        // getRingtoneUri moves the cursor to the position, so the title is read from that row.
        return (0 until cursor.count).map { position ->
            val uri = manager.getRingtoneUri(position)
            Sound(cursor.getString(RingtoneManager.TITLE_COLUMN_INDEX), uri)
        }
    }

    data class Sound(val title: String, val uri: Uri) : _ItemData

    private inner class AudioAdapter : _BaseAdapter<Sound, AudioAdapter.ItemView>() {

        var selected: Sound? = null

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemView = ItemView(parent)

        inner class ItemView(parent: ViewGroup) : _RecyclerItemView<Sound>(parent, R.layout.view_select_audio_item) {

            private val _view = ViewSelectAudioItemBinding.bind(itemView)

            override fun refreshView() {
                val visibility = if (data == selected) View.VISIBLE else View.INVISIBLE
                _view.textViewString.text = data.title
                _view.imageViewCheck.setColorFilter(selectableColor)
                _view.imageViewCheck.visibility = visibility
                _view.imageViewPlayControl.visibility = visibility
            }

            override fun onClickItem() {
                selected = data
                notifyDataSetChanged()
                MediaUtil.play(data.uri.toString())
            }
        }
    }
}
