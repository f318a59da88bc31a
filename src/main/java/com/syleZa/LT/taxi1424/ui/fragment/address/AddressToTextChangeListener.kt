/*
 * Watches the destination field; an edit starts fragment.searchAddressFromQuery only while toText
 * has focus and loadAddressTo is true. In that same case, clearToText shows while the field is
 * non-empty.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import android.text.Editable
import android.view.View
import com.syleZa.LT.taxi1424.databinding.FragmentAddressBinding
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

class AddressToTextChangeListener(private val binding: FragmentAddressBinding, private val fragment: AddressFragment) : TextWatcherImpl() {

    override fun afterTextChanged(text: Editable) {
        super.afterTextChanged(text)
        if (binding.toText.hasFocus() && fragment.loadAddressTo) {
            fragment.searchAddressFromQuery(text.toString())
            binding.clearToText.visibility = if(binding.toText.text.length > 0) View.VISIBLE else View.GONE
        }
    }
}
