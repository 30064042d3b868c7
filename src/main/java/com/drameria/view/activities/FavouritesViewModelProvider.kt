/*
 * Obtains a FavouritesViewModel for the given ViewModelStoreOwner through Koin's getViewModel, but
 * the result is typed only as ViewModel, so callers must cast it to reach its members.
 */
package com.drameria.view.activities

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FavouritesViewModelProvider(
		private val owner: ViewModelStoreOwner,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<ViewModel> {
	override operator fun invoke(): ViewModel =
			owner.getViewModel<com.drameria.viewmodel.FavouritesViewModel>(
			com.drameria.viewmodel.FavouritesViewModel::class, qualifier, parameters)
}
