/*
 * Declares message constants visible only inside this file.
 */
@file:JvmName("NetworkStateKt")

package io.torravex.auth.module

private const val NETWORK_ERROR = "NETWORK_ERROR"
private const val SERVER_ERROR = "SERVER_ERROR"
private const val NO_DATA = "NO_DATA"
