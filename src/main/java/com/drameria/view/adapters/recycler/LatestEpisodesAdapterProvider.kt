/*
 * Resolves a LatestEpisodesAdapter from the component's Koin container on each invocation, using
 * the stored qualifier and optional parameter factory.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class LatestEpisodesAdapterProvider(
    private val component: KoinComponent, private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> LatestEpisodesAdapter? {
    override fun invoke(): LatestEpisodesAdapter? {
        return component.getKoin().get<LatestEpisodesAdapter>(qualifier = qualifier, parameters = parameters)
    }
}
