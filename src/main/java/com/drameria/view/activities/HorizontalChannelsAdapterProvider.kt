/*
 * Resolves a HorizontalChannelsAdapter from Koin's root scope each time the provider is invoked,
 * passing the qualifier and parameters given at construction.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.view.adapters.recycler.HorizontalChannelsAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class HorizontalChannelsAdapterProvider(
    private  val callbacks: ComponentCallbacks,
    private  val qualifier: Qualifier?,
    private  val parameters: ParametersDefinition?
) : () -> HorizontalChannelsAdapter {
    override operator fun invoke(): HorizontalChannelsAdapter {
        // Whether each call returns a new adapter or the same one depends on how the Koin
        // definition is declared, not on this class.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(
            HorizontalChannelsAdapter::class,
            qualifier,
            parameters
        )
    }
}
