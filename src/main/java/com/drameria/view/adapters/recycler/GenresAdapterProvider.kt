/*
 * Looks up a GenresBlockAdapter in the component's Koin container each time it is invoked, using
 * the stored qualifier and parameter factory.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class GenresAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) :() -> GenresBlockAdapter?{
    override fun invoke(): GenresBlockAdapter? {
        return component.getKoin().get<GenresBlockAdapter>(qualifier =  qualifier, parameters = parameters)
    }
}
