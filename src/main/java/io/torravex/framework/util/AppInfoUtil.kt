/*
 * Looks up the running app's own PackageInfo, with no extra flags (0).
 */
package io.torravex.framework.util

import android.content.Context
import android.content.pm.PackageInfo

object AppInfoUtil {
    fun getAppVersion(context: Context): PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
}
