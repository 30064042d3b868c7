/*
 * Fetches an ExploreItemsAdapter from the component's Koin container on every call, passing the
 * stored qualifier and lazy parameters.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class ExploreItemsAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> ExploreItemsAdapter?{
    override fun invoke(): ExploreItemsAdapter? {
        // Koin's get throws when no matching definition exists.
        return component.getKoin().get<ExploreItemsAdapter>(qualifier =  qualifier, parameters = parameters)
    }

}
