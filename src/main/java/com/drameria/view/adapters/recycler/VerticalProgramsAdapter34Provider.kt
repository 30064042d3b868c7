/*
 * Wraps a Koin lookup as a no-argument function, so VerticalProgramsAdapter34 is resolved only
 * when the function is invoked, not when the provider is built.
 */
package com.drameria.view.adapters.recycler

import org.koin.core.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves a [VerticalProgramsAdapter34] from the root Koin scope of [component].
 */
internal class VerticalProgramsAdapter34Provider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val params: ParametersDefinition?,
) : () -> VerticalProgramsAdapter34 {
    /**
     * The lookup always goes to the root scope, with the stored qualifier and params passed
     * through unchanged. Whether each call gives a new or a shared instance depends on how the
     * definition is registered.
     */
    override fun invoke(): VerticalProgramsAdapter34 = component.getKoin()._scopeRegistry.rootScope.get(
        VerticalProgramsAdapter34::class, qualifier, params)
}
