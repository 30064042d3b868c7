/*
 * Lazily resolves a LocalizationManager from Koin's root scope through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier, and repeats the lookup on
 * every invoke call.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.managers.LocalizationManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LocalizationManagerInjection(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<LocalizationManager> {
	override operator fun invoke(): LocalizationManager =
			callbacks.getKoin()._scopeRegistry.rootScope.get<LocalizationManager>(LocalizationManager::class,
					qualifier, parameters)
}
