// Stand-in for Koin 1.0.x AndroidX ViewModel (org.koin:koin-androidx-viewmodel, not served here): the
// viewModel { … } definition, a factory that ViewModelProvider asks once per ViewModelStore.
package org.koin.androidx.viewmodel.ext.koin

import androidx.lifecycle.ViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.module.ModuleDefinition

inline fun <reified T : ViewModel> ModuleDefinition.viewModel(name: String = "", noinline definition: (ParameterList) -> T) =
    factory(name, definition)
