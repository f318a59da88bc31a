/*
 * Lets the user type an address, shows matching results in a list and hands the chosen one on.
 * Each text change is pushed into a PublishSubject. After a 500 ms pause, text longer than two
 * characters starts the view model's search, and its results come back through the
 * addressFromQueryList LiveData to refill the adapter. Picking an item posts it to
 * selectedAddressToSave, then either signals a return to settings or opens the save-address
 * dialog.
 */
package com.syleZa.LT.taxi1424.ui.fragment.favoritesPlaces.addAddress

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Address
import com.syleZa.LT.taxi1424.databinding.FragmentAddAddressBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.SettingsScreen
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.syleZa.LT.taxi1424.util.TextWatcherImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

/**
 * @suppress
 * [AddAddressViewModel] - view model
 * [viewModel] - view model instance
 */
class AddAddressFragment : BaseFragment<FragmentAddAddressBinding>(), ListItemClickedListener<Address> {
    val viewModel: AddAddressViewModel by viewModel()
    private var addAddressAdapter: AddAddressAdapter? = null
    private var searchViewPublishSubject: PublishSubject<String>? = null
    private var searchDisposable: Disposable? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAddAddressBinding.inflate(inflater, container, false)

    override fun layoutRes() = R.layout.fragment_add_address

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The adapter is built only when appContext already holds a value. If appContext is null,
        // the adapter stays null and every later updateList call is skipped by the safe calls.
        addAddressAdapter = viewModel.appContext.value?.let { AddAddressAdapter(it, listOf(), this) }
        binding.addAddressRecycler.layoutManager = LinearLayoutManager(activity)
        binding.addAddressRecycler.adapter = addAddressAdapter
        addAddressAdapter?.updateList(listOf())
        //input search from address list
        searchViewPublishSubject = PublishSubject.create()
        // Created before the text listener is attached, so the first keystroke already has a
        // subscriber. For example, typing "Mai" then "Main" within 500 ms searches only "Main".
        searchDisposable = searchViewPublishSubject
            ?.debounce(500, TimeUnit.MILLISECONDS)
            ?.filter { it.length > 2 }
            ?.toFlowable(BackpressureStrategy.DROP)
            ?.concatMap {
                // The search runs in its own subscription inside the view model and passes nothing
                // to this stream. The empty Flowable completes at once, so concatMap moves
                // straight on, and results arrive only through addressFromQueryList.
                viewModel.getAddressFromQuery(it)
                Flowable.empty<Unit?>()
            }
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe()!!
        trackAddresses()
        addTextChangeListener()
        openKeyboard()
    }

    override fun onPause() {
        closeKeyboard()
        super.onPause()
    }

    override fun onDestroyView() {
        // Ends the debounce chain together with the view, so a pending query cannot reach the view
        // model after the field is gone.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    /**
     * Bound to the view lifecycle. The initial null value of the list is ignored, so the adapter
     * keeps its current contents.
     */
    private fun trackAddresses() = viewModel.addressFromQueryList.observe(viewLifecycleOwner) {
        it?.let { list -> addAddressAdapter?.updateList(list) }
    }

    private fun addTextChangeListener() = binding?.let { binding ->
        binding.address.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                searchAddressFromQuery(s.toString())
            }
        })
    }

    private fun openKeyboard() = binding?.let { binding ->
        binding.address.postDelayed({
            binding.address.requestFocus()
            binding.address.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        }, 250L)
    }

    override fun onItemClicked(obj: Address) {
        viewModel.selectedAddressToSave.postValue(obj)
        // Compares enum values by identity. ADD_PLACE or EDIT_ADDRESS returns to settings; any
        // other screen, including null, opens the SAVE_ADDRESS dialog.
        if (viewModel.settingsScreen.value === SettingsScreen.ADD_PLACE || viewModel.settingsScreen.value === SettingsScreen.EDIT_ADDRESS) {
            viewModel.onSettingsBack.postValue(true)
        } else {
            viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.SAVE_ADDRESS)
        }
    }

    private fun closeKeyboard() = binding?.let { binding ->
        binding.rootAddAddress.requestFocus()
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }

    private fun searchAddressFromQuery(query: String) {
        // Every text goes to the debounce, so a shorter one replaces a pending search; only queries
        // of three or more characters are searched. Shorter text clears the list at once.
        searchViewPublishSubject?.onNext(query)
        if (query.length <= 2) addAddressAdapter?.updateList(listOf())
    }
}
