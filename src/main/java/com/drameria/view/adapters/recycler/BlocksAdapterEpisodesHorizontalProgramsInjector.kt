/*
 * Supplies a HorizontalProgramsAdapter on each invoke by asking the component's Koin container, so
 * it fits wherever a function returning that adapter is expected.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Same lookup as BlocksAdapterHorizontalProgramsInjector; a null qualifier resolves the
 * unqualified HorizontalProgramsAdapter definition.
 */
class BlocksAdapterEpisodesHorizontalProgramsInjector(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HorizontalProgramsAdapter {

    override fun invoke(): HorizontalProgramsAdapter {
        // The requested type is inferred from the return type.
        return component.getKoin().get(qualifier = qualifier, parameters = parameters)
    }
}
