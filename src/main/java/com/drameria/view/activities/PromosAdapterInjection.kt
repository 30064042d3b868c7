/*
 * Resolves a ProjectFinalEpisodesAdapter from Koin's root scope each time it is invoked, and
 * passes the optional qualifier and lazily supplied parameters straight to that lookup without
 * changing them.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.view.adapters.recycler.ProjectFinalEpisodesAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PromosAdapterInjection(
		private val callbacks: ComponentCallbacks,
		private val qualifier: Qualifier?,
		private val parameters: (() -> DefinitionParameters)?
): Function0<ProjectFinalEpisodesAdapter> {
	override operator fun invoke(): ProjectFinalEpisodesAdapter =
			callbacks.getKoin()._scopeRegistry.rootScope.get<ProjectFinalEpisodesAdapter>(ProjectFinalEpisodesAdapter::class,
					qualifier, parameters)
}
