/*
 * Supplies the ViewModelStore of whichever owner the producer returns, asking for the owner again
 * on every call rather than keeping it.
 */
package com.syleZa.LT.taxi1424.ui.fragment.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class MapFragmentViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
