/*
 * Stores the requested permission names and returns the receiver cast to T, so setter calls chain
 * on the concrete subclass.
 */
package moka.land.permissionmanager

import kotlinx.serialization.Serializable

@Serializable
open class BaseConfig<T : Runnable> : java.io.Serializable {
    internal var permissions: Array<out String>? = null

    fun setPermission(vararg permission: String): T {
        permissions = permission
        return this as T
    }
}
