/*
 * A function object that builds Koin's ViewModelProvider.Factory for AddressViewModel. Each call
 * runs ownerProducer again, so the owner is looked up when the factory is needed and not at
 * construction. The qualifier, the optional parameters producer and the scope are passed to
 * getViewModelFactory as given.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelFactoryProvider(
        private val ownerProducer: () -> ViewModelStoreOwner,
        private val qualifier: Qualifier?,
        private val parametersProducer: (() -> ParametersHolder)?,
        private val scope: Scope
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
            getViewModelFactory(ownerProducer(), AddressViewModel::class, qualifier, parametersProducer, scope = scope)
}
