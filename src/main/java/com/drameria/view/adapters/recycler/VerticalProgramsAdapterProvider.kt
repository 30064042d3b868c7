package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Each call resolves the adapter again, so the Koin definition decides whether instances are
 * shared.
 */
class VerticalProgramsAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<DefinitionParameters>?
) : Function0<Any?> {

    // Resolves the adapter from the root scope of the component's Koin instance
    override fun invoke(): VerticalProgramsAdapter {
        return component.getKoin().get<VerticalProgramsAdapter>(qualifier, parameters)
    }
}
