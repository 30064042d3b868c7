/*
 * Resolves a ConnectionManager from Koin each time the provider is invoked, using the qualifier
 * and parameters given at construction, so callers get a lazy getter instead of an instance fixed
 * up front.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.managers.ConnectionManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ConnectionManagerProvider(
    private  val callbacks: ComponentCallbacks,
    private  val qualifier: Qualifier?,
    private  val parameters: ParametersDefinition?
) : () -> ConnectionManager {
    override operator fun invoke(): ConnectionManager {
        // The lookup goes straight to the root scope, so no narrower scope is consulted.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(
            ConnectionManager::class,
            qualifier,
            parameters
        )
    }
}
