/*
 * Each invocation asks the component's Koin container for a HorizontalChannelsAdapter, applying
 * the stored qualifier and the optional lazily built definition parameters.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class HorizontalChannelsAdapterProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> HorizontalChannelsAdapter? {
    override fun invoke(): HorizontalChannelsAdapter? {
        return component.getKoin().get<HorizontalChannelsAdapter>(qualifier =  qualifier, parameters = parameters)
    }
}
