/*
 * Shows the location sharing settings screen: it inflates its binding, fills both labels with
 * translated texts and attaches a switch listener. The listener ignores the new checked state and
 * only shows a fixed long toast, so toggling the switch changes no setting and never reaches the
 * view model.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentLocationSettingsBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationSettingsFragment : BaseFragment<FragmentLocationSettingsBinding>() {

    val viewModel: LocationSettingsViewModel by viewModel()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLocationSettingsBinding {
        return FragmentLocationSettingsBinding.inflate(inflater, container, false)
    }

    override fun layoutRes() = R.layout.fragment_location_settings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when the binding is absent, so neither label nor the listener is set.
        val bnd = binding ?: return
        bnd.locationShare.text = (translation.getTranslation(R.string.location_share))
        bnd.locationDetails.text = (translation.getTranslation(R.string.location_share_details))
        bnd.locationSwitch.setOnCheckedChangeListener { _, _ ->
            Toast.makeText(requireContext(), "Kolkas neveikia, laukiama backendo", Toast.LENGTH_LONG)
                .show()
        }
    }
}
