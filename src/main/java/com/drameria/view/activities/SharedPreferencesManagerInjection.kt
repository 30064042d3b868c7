/*
 * Lazily resolves a SharedPreferencesManager from Koin's root scope through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier, and repeats the lookup on
 * every invoke call.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.managers.SharedPreferencesManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class SharedPreferencesManagerInjection(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<SharedPreferencesManager> {
	override operator fun invoke(): SharedPreferencesManager =
			callbacks.getKoin()._scopeRegistry.rootScope.get<SharedPreferencesManager>(SharedPreferencesManager::class,
					qualifier, parameters)
}
