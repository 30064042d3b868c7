/*
 * Lazily resolves a SeasonsAdapter from Koin's root scope through the given component callbacks,
 * forwarding the optional qualifier and parameter supplier, and repeats the lookup on every call.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.view.adapters.recycler.SeasonsAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SeasonsAdapterInjection(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<SeasonsAdapter> {
	override operator fun invoke(): SeasonsAdapter =
			callbacks.getKoin()._scopeRegistry.rootScope.get<SeasonsAdapter>(SeasonsAdapter::class,
					qualifier, parameters)
}
