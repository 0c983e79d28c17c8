/*
 * Builds a permission request through chained calls and launches PermissionLayout's activity with
 * this request. with keeps only a weak reference to the context, and check must run after
 * permissions are set.
 */
package moka.land.permissionmanager

import android.content.Context
import java.lang.ref.WeakReference

class PermissionManager : BaseConfig<PermissionManager>(), Runnable {

    companion object {

        fun with(context: Context): BaseConfig<PermissionManager> {
            val request = PermissionManager()
            context.also {
                request.context = WeakReference(it)
            }
            return request
        }

        /**
         * Kept in the companion, so each check call overwrites the callback shared by every
         * instance.
         */
        @Transient
        var onPermission: ((Boolean, MutableList<String>) -> Unit)? =
            null

    }

    @Transient
    private lateinit var context: WeakReference<Context>

    override fun setOption(config: (BaseConfig<PermissionManager>) -> Unit): Runnable =
        run {
            config.invoke(this)
            this
        }


    override fun check(onPermission: ((Boolean, MutableList<String>) -> Unit)?) {
        if (permissions.isNullOrEmpty()) {
            // Null or empty permissions fail here, before the callback is stored or any activity
            // starts.
            throw Exception("permission should not be null")
        }

        PermissionManager.onPermission = onPermission
        // If the context has been garbage collected, no activity is started.
        context.get()?.apply {
            startActivity(PermissionLayout.getIntent(this, this@PermissionManager))
        }
    }

}
