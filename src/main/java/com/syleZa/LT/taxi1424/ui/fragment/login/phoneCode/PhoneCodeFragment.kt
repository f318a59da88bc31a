/*
 * Lets the user pick a country dialing code. When the view is created, it reads a JSON array from
 * the "country_codes" asset into allPhoneCodesList and shows the list through PhoneCodeAdapter.
 * Typing in the search field narrows the list with a case-insensitive substring match on code,
 * name or dial code. Empty text restores the full list. Picking an entry posts it to
 * LoginPhoneViewModel.selectedPhoneCode and navigates back.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login.phoneCode

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.PhoneCode
import com.syleZa.LT.taxi1424.databinding.FragmentPhoneCodeBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.login.loginPhone.LoginPhoneViewModel
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PhoneCodeFragment : BaseFragment<FragmentPhoneCodeBinding>(), ListItemClickedListener<PhoneCode> {

    private val viewModel: LoginPhoneViewModel by viewModel()
    private var phoneCodeAdapter: PhoneCodeAdapter? = null

    private val allPhoneCodesList: MutableList<PhoneCode> = mutableListOf()
    private val filteredPhoneCodesList: MutableList<PhoneCode> = mutableListOf()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentPhoneCodeBinding {
        return FragmentPhoneCodeBinding.inflate(inflater, container, false)
    }

    override fun layoutRes() = R.layout.fragment_phone_code

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, nothing is set up, including the adapter and the listeners.
        val binding = this.binding ?: return

        // The adapter stays null when no context is attached, and every later call uses ?. so
        // those calls then do nothing.
        phoneCodeAdapter = context?.let {
            PhoneCodeAdapter(
                it,
                emptyList(),
                this
            )
        }
        binding.phoneCodeRecycler.layoutManager = LinearLayoutManager(activity)
        binding.phoneCodeRecycler.adapter = phoneCodeAdapter

        // Throws if the asset is missing, and the JSON parse throws if the text is not a JSON
        // array.
        val inputStream = requireContext().assets.open("country_codes")
        val text = inputStream.bufferedReader().use { it.readText() }

        val phoneList = JSONArray(text)
        for (phoneObj in 0 until phoneList.length()) {
            // Each element must be an object with string fields name, dial_code and code. A
            // missing key or a non-string value throws.
            val item: JSONObject = phoneList.get(phoneObj) as JSONObject
            val name = item.get("name") as String
            val dialCode = item.get("dial_code") as String
            val code = item.get("code") as String
            allPhoneCodesList.add(
                PhoneCode(name, dialCode, code)
            )
        }

        setOnClickListeners()
        // Passes the full list object itself, so the adapter and this fragment share it.
        phoneCodeAdapter?.updateList(allPhoneCodesList)
        addSearchCodeChangeListener()

        binding.title.text = translation.getTranslation(R.string.choose_country_code)
        binding.searchCountryCode.hint = translation.getTranslation(R.string.enter_country)
    }

    private fun addSearchCodeChangeListener() {
        val binding = this.binding ?: return
        binding.searchCountryCode.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                super.afterTextChanged(text)
                // Non-empty text filters the list and shows the clear button. Empty text shows
                // every code again and hides the button.
                if (text.isNotEmpty()) {
                    filterCountryCodes(text.toString())
                    binding.clear.visibility = View.VISIBLE
                } else {
                    phoneCodeAdapter?.updateList(allPhoneCodesList)
                    binding.clear.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun filterCountryCodes(code: String) {
        // The adapter holds this same list object after the first filter, so it is emptied and
        // refilled before updateList triggers the redraw.
        filteredPhoneCodesList.clear()
        allPhoneCodesList.forEach {
            // The query is lowercased on both sides, so "LIT" or "lit" matches any entry whose
            // code, name or dial code contains "lit".
            if (it.code.lowercase(Locale.ROOT).contains(code.lowercase()) ||
                it.name.lowercase(Locale.ROOT).contains(code.lowercase()) ||
                it.dialCode.lowercase(Locale.ROOT).contains(code.lowercase())
            ) {
                filteredPhoneCodesList.add(it)
            }
        }

        phoneCodeAdapter?.updateList(filteredPhoneCodesList)
    }

    override fun onItemClicked(obj: PhoneCode) {
        // postValue delivers the selection to observers later on the main thread, not during this
        // call.
        viewModel.selectedPhoneCode.postValue(obj)
        onBackClick()
    }

    private fun setOnClickListeners() {
        val binding = this.binding ?: return
        binding.back.setOnClickListener { onBackClick() }
        binding.clear.setOnClickListener { onClearClick() }
    }

    private fun onBackClick() {
        val binding = this.binding ?: return
        // Drops focus from the search field before leaving the screen.
        binding.searchCountryCode.clearFocus()
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    private fun onClearClick() {
        val binding = this.binding ?: return
        // Emptying the field fires afterTextChanged with empty text, which restores the full list
        // and hides the clear button.
        binding.searchCountryCode.text.clear()
    }
}
