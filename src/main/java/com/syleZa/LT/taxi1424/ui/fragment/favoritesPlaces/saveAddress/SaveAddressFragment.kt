/*
 * Lets the user name a place and pick its address, then saves it as a new favorite or as an edit
 * of an existing one. The view model exposes LiveData taken from the navigation controller and the
 * settings repository. The fragment shows the chosen address and name from that LiveData and
 * writes the typed name back into it. Tapping the address row opens an address picker chosen by
 * the current settings screen. Tapping save checks that both a name and an address are set before
 * calling the view model's add or edit request.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.saveAddress

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentSaveAddressBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

import org.koin.androidx.viewmodel.ext.android.viewModel

class SaveAddressFragment : BaseFragment<FragmentSaveAddressBinding>() {

    val viewModel by viewModel<SaveAddressViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentSaveAddressBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_save_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the binding is null, no observers, listeners or texts are set up for this view.
        val binding = binding ?: return

        // Resize makes the window shrink when the keyboard opens instead of panning it; onDestroy
        // switches back to pan.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        // The observers are bound to viewLifecycleOwner, so they must be registered here, after
        // the view exists, and they stop when the view is destroyed.
        trackAddressToSave()

        trackSelectedNameToSave()

        addTextChangeListener()

        setOnClickListeners()

        // Labels and hints come from the translation lookup rather than straight from string
        // resources.
        binding.addressName.text = translation.getTranslation(R.string.title)
        binding.address.text = translation.getTranslation(R.string.address)
        binding.saveLayout.save.text = translation.getTranslation(R.string.save_address)
        binding.addressNameET.hint = translation.getTranslation(R.string.example_title)
        binding.addressTV.hint = translation.getTranslation(R.string.choose_address)
        binding.saveLayout.saveIcon.visibility = View.VISIBLE
    }

    override fun onPause() {
        val binding = binding ?: return

        // Focus moves to the root layout before the keyboard is hidden, so the name field loses
        // focus whenever the screen pauses.
        closeKeyboard(binding.rootSaveAddress)

        super.onPause()
    }

    override fun onDestroy() {
        // Restores the pan mode that onViewCreated replaced with resize.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        super.onDestroy()
    }

    private fun trackAddressToSave() {
        viewModel.selectedAddressToSave.observe(this.viewLifecycleOwner) {

            val binding = binding ?: return@observe

            // A null selection leaves the text already shown in place.
            it ?: return@observe

            // Description wins for display. For example, a selection with both description and
            // address set shows the description.
            if (it.description != null)
                binding.addressTV.text = it.description
            else
                binding.addressTV.text = it.address
        }
    }

    private fun trackSelectedNameToSave() {
        viewModel.selectedNameToSave.observe(viewLifecycleOwner) {
            it ?: return@observe

            val binding = binding ?: return@observe

            // The field is filled only while it is empty, so a re-emitted name (for example, the
            // one this field's own watcher posted) never overwrites what the user has typed.
            if (binding.addressNameET.text.isEmpty())
                binding.addressNameET.setText(it)
        }
    }

    private fun addTextChangeListener() {

        val binding = binding ?: return

        binding.addressNameET.addTextChangedListener(object : TextWatcherImpl(){
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                // An empty field posts null, which onSaveClick treats as a missing name. postValue
                // applies the value on the main thread later, not immediately.
                if (s.toString().isEmpty())
                    viewModel.selectedNameToSave.postValue(null)
                else
                    viewModel.selectedNameToSave.postValue(s.toString())
            }
        })
    }

    private fun setOnClickListeners() {

        val binding = binding ?: return

        binding.addressLayout.setOnClickListener { onAddressLayoutClick() }

        binding.saveLayout.save.setOnClickListener { onSaveClick() }
    }

    private fun onAddressLayoutClick() {
        // The route depends on the current settings screen: SAVE_PLACE leads to ADD_PLACE,
        // EDIT_PLACE leads to EDIT_ADDRESS, and any other value opens the no-order dialog's
        // ADD_ADDRESS screen.
        when (viewModel.settingsScreen.value){
            SettingsScreen.SAVE_PLACE -> viewModel.settingsScreen.postValue(SettingsScreen.ADD_PLACE)
            SettingsScreen.EDIT_PLACE -> viewModel.settingsScreen.postValue(SettingsScreen.EDIT_ADDRESS)
            else -> viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.ADD_ADDRESS)
        }
    }

    private fun onSaveClick() {

        val binding = binding ?: return

        when {
            // The checks run in order, so when both values are missing only the name field shakes.
            // No request is sent until both are set.
            viewModel.selectedNameToSave.value == null -> {
                YoYo.with(Techniques.Shake).duration(700).playOn(binding.addressNameLayout)
            }
            viewModel.selectedAddressToSave.value == null -> {
                YoYo.with(Techniques.Shake).duration(700).playOn(binding.addressLayout)
            }
            // Editing sends address and falls back to description when address is null. Adding
            // sends description and falls back to address when description is null.
            viewModel.settingsScreen.value == SettingsScreen.EDIT_PLACE -> {
                // The id of the place being edited comes from selectedAddressIdToSave, while the
                // name and address come from the current selections.
                viewModel.selectedAddressToSave.value?.let {
                    viewModel.editClientPlace(
                        viewModel.selectedAddressIdToSave.value!!,
                        viewModel.selectedNameToSave.value!!,
                        it.address ?: it.description!!,
                        it.getLocationItem())
                }
            }
            else ->
                viewModel.selectedAddressToSave.value?.let {
                    viewModel.addClientPlace(
                        it.getLocationItem(),
                        viewModel.selectedNameToSave.value!!,
                        it.description ?: it.address!!
                    )
                }
        }
    }

    private fun closeKeyboard(mainLayout: FrameLayout){
        mainLayout.requestFocus()
        // The keyboard is hidden using the fragment view's window token; flag 0 adds no extra hide
        // conditions.
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)
    }

}
