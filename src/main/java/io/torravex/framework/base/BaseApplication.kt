/*
 * Open application base that adds nothing to MultiDexApplication.
 */
package io.torravex.framework.base

import androidx.multidex.MultiDexApplication

open class BaseApplication: MultiDexApplication() {}
