/*
 * Watches the origin field; only while it has focus and fragment.loadAddressFrom is true does an
 * edit start a search with the new text. In that same case, the clear button is shown while the
 * field has text and hidden when it is empty.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

import android.text.Editable
import android.view.View
import com.syleZa.LT.taxi1424.databinding.FragmentAddressBinding
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

class AddressFromTextChangeListener(private val binding: FragmentAddressBinding, private val fragment: AddressFragment) : TextWatcherImpl() {

    override fun afterTextChanged(text: Editable) {
        super.afterTextChanged(text)
        // Edits made while the field is unfocused or while the flag is off start no search and
        // leave the clear button as it was.
        if (binding.fromText.hasFocus() && fragment.loadAddressFrom) {
            fragment.searchAddressFromQuery(text.toString())
            if(binding.fromText.text.length > 0) {
                binding.clearFromText.visibility = View.VISIBLE
            } else {
                binding.clearFromText.visibility = View.GONE
            }
        }
    }
}
