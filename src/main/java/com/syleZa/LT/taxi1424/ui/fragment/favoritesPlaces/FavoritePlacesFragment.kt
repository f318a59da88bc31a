/*
 * Screen that lists the user's favourite places by connecting FavoritePlacesAdapter to
 * FavoritePlacesViewModel. On view creation it builds the adapter with the view model's app
 * context, shows only the add row, starts observing favoritesPlacesList and clears any address,
 * name or id picked for saving. Each onResume asks the view model to reload places, and the
 * observer pushes the results into the adapter. Row and delete taps come back through the two
 * listener interfaces the fragment implements and become view model updates that choose the next
 * screen.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.data.repository.model.FavoriteSection
import com.syleZa.LT.taxi1424.databinding.FragmentFavoritePlacesBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.util.DeleteItemClickListener
import com.syleZa.LT.taxi1424.util.ListItemClickedListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoritePlacesFragment : BaseFragment<FragmentFavoritePlacesBinding>(),
    ListItemClickedListener<Any>,
    DeleteItemClickListener<Address> {

    private var favPlacesAdapter: FavoritePlacesAdapter? = null

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentFavoritePlacesBinding = FragmentFavoritePlacesBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_favorite_places

    val viewModel: FavoritePlacesViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        // If appContext holds no value, the adapter stays null, the recycler gets no adapter, and
        // every later favPlacesAdapter?. call does nothing.
        favPlacesAdapter =
            viewModel.appContext.value?.let { FavoritePlacesAdapter(it, emptyList(), this, this) }
        binding.favPlacesRecycler.layoutManager = LinearLayoutManager(activity)
        binding.favPlacesRecycler.adapter = favPlacesAdapter
        // Shows the add row before any places arrive.
        favPlacesAdapter?.updateList(emptyList())
        trackFavoritePlaces()
        viewModel.selectedAddressToSave.postValue(null)
        viewModel.selectedNameToSave.postValue(null)
        viewModel.selectedAddressIdToSave.postValue(null)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getClientPlaces()
    }

    private fun trackFavoritePlaces() {
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null list is
        // ignored and null elements are dropped.
        viewModel.favoritesPlacesList.observe(viewLifecycleOwner
        ) { it ?: return@observe
            favPlacesAdapter?.updateList(it.filterNotNull())
        }
    }

    override fun onItemClicked(data: Any) {
        // In FAV_PLACES, tapping an address stores it for editing and opens EDIT_PLACE, while any
        // other item opens SAVE_PLACE.
        if (viewModel.settingsScreen.value == SettingsScreen.FAV_PLACES) {
            if (data is Address) {
                viewModel.selectedAddressToSave.postValue(data)
                viewModel.selectedNameToSave.postValue(data.name)
                viewModel.selectedAddressIdToSave.postValue(data.id)
                viewModel.settingsScreen.postValue(SettingsScreen.EDIT_PLACE)
            } else {
                viewModel.settingsScreen.postValue(SettingsScreen.SAVE_PLACE)
            }
        } else {
            // Outside FAV_PLACES, an address is handed back as the selected favourite, the add row
            // asks for SAVE_ADDRESS, and other types are ignored.
            if (data is Address) {
                viewModel.selectedFavoriteAddress.postValue(data)
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
            }else if (data is FavoriteSection) {
                viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.SAVE_ADDRESS)
            }
        }
    }

    override fun onItemDeleteClicked(data: Address) {
        // An address without an id cannot be deleted here; the list refreshes only when
        // favoritesPlacesList changes.
        data.id?.let { viewModel.deletePlace(it) }
    }
}
