/*
 * Supplies a LatestEpisodesAdapter on each call by resolving it from the component's Koin
 * container with the stored qualifier and parameters, so the Koin definition decides sharing.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BlocksAdapterLatestEpisodesInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> LatestEpisodesAdapter {

    override fun invoke(): LatestEpisodesAdapter {
        return component.getKoin().get(qualifier = qualifier, parameters = parameters)
    }
}
