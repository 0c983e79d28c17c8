// Stand-in for Koin 1.0.x Android (org.koin:koin-android, not served here), written from this project's
// callers: handing the Android context to a started Koin and androidApplication() inside definitions.
// Start: StandAloneContext.startKoin(listOf(modules…)).with(application)
package org.koin.android.ext.koin

import android.app.Application
import android.content.Context
import org.koin.core.Koin
import org.koin.core.instance.BeanDefinition
import org.koin.dsl.module.ModuleDefinition

/** Registers the context (and, when it is one, the Application) as singles of this Koin. */
fun Koin.with(androidContext: Context): Koin = apply {
    instanceRegistry.definitions += BeanDefinition("", Context::class, true) { androidContext }
    if (androidContext is Application) instanceRegistry.definitions += BeanDefinition("", Application::class, true) { androidContext }
}

fun ModuleDefinition.androidApplication(): Application = get()
