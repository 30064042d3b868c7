/*
 * Resolves a PlayerQualitiesAdapter from Koin each time the provider is invoked, using the
 * qualifier and parameters given at construction, which acts as a lazy getter.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.view.adapters.recycler.PlayerQualitiesAdapter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PlayerQualitiesAdapterProvider(
    private  val callbacks: ComponentCallbacks,
    private  val qualifier: Qualifier?,
    private  val parameters: ParametersDefinition?
) : () -> PlayerQualitiesAdapter {
    override operator fun invoke(): PlayerQualitiesAdapter {
        // The lookup always uses the root scope, never a component-specific one.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(
            PlayerQualitiesAdapter::class,
            qualifier,
            parameters
        )
    }
}
