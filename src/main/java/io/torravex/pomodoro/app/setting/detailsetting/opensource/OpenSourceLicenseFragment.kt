/*
 * Lists open-source licenses. Once the view exists, the fragment builds one adapter entry per
 * license from two string arrays and hands the list to a vertical RecyclerView.
 */
package io.torravex.pomodoro.app.setting.detailsetting.opensource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.torravex.framework.base.BaseFragment
import io.torravex.pomodoro.R

class OpenSourceLicenseFragment : BaseFragment() {
    lateinit var adapter: OpenSourceLicenseAdapter

    override fun resizeFontSizeAndExt() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.fragment_open_source_license, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState, false)

        init()
    }


    /**
     * Runs from onViewCreated because requireView() and the RecyclerView lookups need the inflated
     * layout. The adapter field is assigned here, so it is unset before then.
     */
    private fun init() {
        adapter = OpenSourceLicenseAdapter()
        val layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        val datas = arrayListOf<OpenSourceLicenseAdapter.Data>()

        val titles = resources.getStringArray(R.array.license_title)
        val contents = resources.getStringArray(R.array.license_content)

        (0 until titles.size).forEach {
            datas.add(OpenSourceLicenseAdapter.Data().apply {
                title = titles[it]
                content = contents[it]
            })
        }

        adapter.setItems(datas)
    }
}
