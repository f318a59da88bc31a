/*
 * Builds a Koin view model factory for MapViewModel on demand, resolving the store owner only when
 * the function is invoked.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class MapFragmentViewModelFactory(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parameters: (() -> ParametersHolder)?,
        private val scope: Scope
) : Function0<ViewModelProvider.Factory> {

    /**
     * Each call runs ownerProducer again, then passes that owner, the MapViewModel class,
     * qualifier, parameters and scope to Koin's getViewModelFactory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        return getViewModelFactory(ownerProducer(), MapViewModel::class, qualifier, parameters, null, scope)
    }
}
