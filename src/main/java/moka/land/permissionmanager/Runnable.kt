/*
 * Declares the chained request steps: apply options, then check with an optional result callback.
 */
package moka.land.permissionmanager

interface Runnable {

    fun setOption(config: (BaseConfig<PermissionManager>) -> Unit): Runnable

    fun check(onPermission: ((Boolean, MutableList<String>) -> Unit)? = null)
}
