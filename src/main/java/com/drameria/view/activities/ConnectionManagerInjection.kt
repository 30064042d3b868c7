/*
 * Lazily resolves a ConnectionManager from Koin's root scope through the given component
 * callbacks, forwarding the optional qualifier and parameter supplier, and performs a new lookup
 * on every invoke call.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.managers.ConnectionManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ConnectionManagerInjection(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<ConnectionManager> {
	override operator fun invoke(): ConnectionManager =
			callbacks.getKoin()._scopeRegistry.rootScope.get<ConnectionManager>(ConnectionManager::class,
					qualifier, parameters)
}
