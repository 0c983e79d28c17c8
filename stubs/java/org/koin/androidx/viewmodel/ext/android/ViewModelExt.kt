// Stand-in for Koin 1.0.x AndroidX ViewModel (org.koin:koin-androidx-viewmodel, not served here), written
// from this project's callers: `by viewModel()` in fragments/activities, a real ViewModel kept in the
// owner's ViewModelStore and created by the Koin definition.
package org.koin.androidx.viewmodel.ext.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterDefinition
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.standalone.StandAloneContext
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> ViewModelStoreOwner.viewModel(
    name: String = "", noinline parameters: ParameterDefinition = emptyParameterDefinition()
): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { getViewModel(T::class, name, parameters) }

@PublishedApi
internal fun <T : ViewModel> ViewModelStoreOwner.getViewModel(clazz: KClass<T>, name: String, parameters: ParameterDefinition): T =
    ViewModelProvider(this, object : ViewModelProvider.Factory {
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            StandAloneContext.getKoin().instanceRegistry.resolve(InstanceRequest(name, modelClass.kotlin, null, parameters))
    }).get(clazz.java)
