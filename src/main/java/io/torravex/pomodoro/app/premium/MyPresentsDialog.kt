/*
 * Shows a dialog that fetches the user's premium gift codes through Apollo and lists them in a
 * RecyclerView, or shows an empty-state text when there are none. Tapping a code shares it, first
 * through KakaoLink and otherwise through the system share sheet. The dialog width depends on
 * orientation and is set again on each configuration change.
 */
package io.torravex.pomodoro.app.premium

import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.CheckMyPresentsQuery
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.kakao.util.KakaoParameterException
import io.torravex.framework.util.KakaoLinkUtil
import io.torravex.pomodoro.R
import io.torravex.auth.module.awaitEnqueue
import kotlinx.coroutines.launch
import moka.land.dialog._BaseDialog
import org.koin.android.ext.android.inject

class MyPresentsDialog : _BaseDialog() {
    private var listener: (() -> Unit)? = null
    private val adapter by lazy { MyPresentsAdapter() }
    private val apolloClient by inject<ApolloClient>()

    override fun getContentView(): View {
        return LayoutInflater.from(context).inflate(R.layout.dialog_my_presents, null)
    }

    /**
     * Runs the query in lifecycleScope, so the fetch is cancelled if the dialog's lifecycle ends
     * before the response arrives.
     */
    override fun init() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        lifecycleScope.launch {
            try {
                val query = CheckMyPresentsQuery("Pomodoro")
                // awaitEnqueue suspends until the query response arrives, so the code below runs
                // only after the network call completes or throws.
                val presents = apolloClient.query(query).awaitEnqueue().checkMyPresents()
                // When the list is empty, the adapter gets no items and only the empty-state text
                // is made visible.
                if (presents.isEmpty()) {
                    requireView().findViewById<View>(R.id.textView_empty).visibility = View.VISIBLE
                } else {
                    adapter.setItems(presents.map { MyPresentsAdapter.Data(it.code(), it.isUse) } as MutableList<MyPresentsAdapter.Data>)
                }
            } catch (e: ApolloNetworkException) {
                Toast.makeText(requireActivity(), "인터넷 연결을 확인해 주세요.", Toast.LENGTH_SHORT).show()
            } catch (e: ApolloException) {
                Toast.makeText(requireActivity(), "서버 에러입니다. 잠시 후 다시 시도해 주세요.", Toast.LENGTH_SHORT).show()
            }
            // The loading view is hidden on success and after either error's toast.
            requireView().findViewById<View>(R.id.loading).visibility = View.GONE
        }

        setOnClickPositive { dismiss() }

        // Each tapped item's code is embedded in the share text.
        adapter.setOnClickItem {
            val text = "[선물이 도착하였어요]\n\n👉하루하루 집중 프리미엄 선물\n👉세상에서 가장 좋은 집중력 향상 어플.\n\n선물코드 : [${it.code}]"
            // A KakaoParameterException switches to a plain-text ACTION_SEND intent, which also
            // gets the app's store page added to the text.
            try {
                KakaoLinkUtil.sendMessage(text, requireActivity())
            } catch (e: KakaoParameterException) {
                e.printStackTrace()
                // Fall back to the system share sheet when KakaoLink can't be used
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, "$text\n\nhttps://play.google.com/store/apps/details?id=io.torravex.pomodoro")
                    type = "text/plain"
                }
                startActivity(sendIntent)
            }
        }
    }

    override fun getPositiveText(): CharSequence? {
        return "닫기 "
    }

    /**
     * Landscape uses 70% of the screen width and portrait uses the full width.
     */
    override fun getWidthRatio(): Float? {
        return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            0.7f
        } else {
            1f
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The width is recalculated after rotation. In portrait the window is MATCH_PARENT. In
        // landscape on a 2000 px wide display it becomes 2000 × 0.7 = 1400 px.
        if (getWidthRatio() == 1f) {
            dialog?.window?.setLayout(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            dialog?.window?.setLayout(
                    (requireActivity().resources.displayMetrics.widthPixels * getWidthRatio()!!).toInt(),
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }


    /**
     * Stores the listener and shows the dialog under a fixed fragment tag.
     */
    fun showDialog(manager: FragmentManager, listener: () -> Unit) {
        this.listener = listener
        this.show(manager, "MyPresentsDialog")
    }
}
