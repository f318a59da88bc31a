/*
 * A function object that returns the ViewModelStore of whichever owner ownerProducer yields at the
 * moment of the call.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
        private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
            ownerProducer().viewModelStore
}
