/*
 * Resolves a SharedPreferencesManager from Koin each time the provider is invoked, using the
 * qualifier and parameters given at construction, so callers hold a lazy getter.
 */
package com.drameria.view.activities

import android.content.ComponentCallbacks
import com.drameria.managers.SharedPreferencesManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class SharedPreferencesManagerProvider(
    private  val callbacks: ComponentCallbacks,
    private  val qualifier: Qualifier?,
    private  val parameters: ParametersDefinition?
) : () -> SharedPreferencesManager {
    override operator fun invoke(): SharedPreferencesManager {
        // The lookup uses the root scope directly, so no narrower scope takes part.
        return callbacks.getKoin()._scopeRegistry.rootScope.get(
            SharedPreferencesManager::class,
            qualifier,
            parameters
        )
    }
}
