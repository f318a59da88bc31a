/*
 * Runs the account deletion screen, where the user picks a reason, may add a comment and confirms.
 * The view model's questionnaireList fills the adapter, and adapter clicks come back through
 * onItemClicked. onSelectedReason and the comment watcher then turn the delete button on or off by
 * setting canDeleteAccount and the button tint together. onDeleteClicked opens the confirmation
 * dialog only while that flag is set, then builds a reason text from the chosen question and the
 * comment and passes it to viewModel.deleteClient.
 */
package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.deleteAccount

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.Questionnaire
import com.syleZa.LT.taxi1424.databinding.FragmentDeleteAccountBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.util.ListItemClickedListener
import com.syleZa.LT.taxi1424.util.TextWatcherImpl

import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : BaseFragment<FragmentDeleteAccountBinding>(),
    ListItemClickedListener<Questionnaire> {

    val viewModel by viewModel<DeleteAccountViewModel>()
    private var deleteAccountAdapter: DeleteAccountAdapter? = null
    /**
     * Null until the first reason is clicked. It decides whether the comment box shows and whether
     * a comment is required.
     */
    private var selectedQuestionnaire: Questionnaire? = null
    /**
     * Written only by setActive and setInactive. It is true only after a reason has been picked,
     * so onDeleteClicked always has a selection when it passes this check.
     */
    private var canDeleteAccount = false

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDeleteAccountBinding =
        FragmentDeleteAccountBinding.inflate(inflater, container, false)

    override fun layoutRes(): Int = R.layout.fragment_delete_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        trackQuestionnaire()
        addTextChangeListener()
        binding.title.text = translation.getTranslation(R.string.deleted_account_cannot_restore)
        binding.save.save.text = translation.getTranslation(R.string.delete)
        // The button starts with the inactive tint, matching canDeleteAccount being false.
        binding.save.save.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_inactive))
        // The adapter starts empty and with no selection, because selectedQuestionnaire is still
        // null here. Rows arrive later through updateList.
        deleteAccountAdapter = DeleteAccountAdapter(
            requireContext(),
            listOf(),
            selectedQuestionnaire,
            this@DeleteAccountFragment
        )
        binding.questionnaireRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.questionnaireRecycler.adapter = deleteAccountAdapter
        binding.save.save.setOnClickListener { onDeleteClicked() }
    }

    private fun trackQuestionnaire() {
        viewModel.questionnaireList.observe(viewLifecycleOwner) { questionnaireList ->
            questionnaireList ?: return@observe
            // A null list is ignored. The header text needs a context, which is taken from
            // viewModel.appContext, and the update is skipped when it is null. A list that arrives
            // while deleteAccountAdapter is still null is dropped by the ?. call.
            val context = viewModel.appContext.value
            if (context != null) {
                deleteAccountAdapter?.updateList(questionnaireList, context)
            }
        }
    }

    private fun onDeleteClicked() {
        // Clicks while the button is inactive do nothing.
        if (canDeleteAccount) {
            showMainDialog(
                activity as BaseActivity<*>,
                translation.getTranslation(R.string.sure_to_delete_account),
                translation.getTranslation(R.string.no),
                translation.getTranslation(R.string.yes)
            ).subscribe { isYes ->
                val binding = binding ?: return@subscribe
                if (!isYes) {
                    // The translated format receives two arguments, the selected question text and
                    // the typed comment, which may be empty.
                    val reason = String.format(
                        translation.getTranslation(R.string.delete_reason_format),
                        selectedQuestionnaire?.question,
                        binding.reasonComment.text.toString()
                    )
                    viewModel.deleteClient(reason)
                }
            }
        }
    }

    override fun onItemClicked(obj: Questionnaire) {
        // A repeated click on the same reason is ignored, so the comment already typed is not
        // cleared by onSelectedReason.
        if (obj != selectedQuestionnaire) {
            selectedQuestionnaire = obj
            onSelectedReason()
        }
    }

    private fun addTextChangeListener() {
        val binding = binding ?: return
        binding.reasonComment.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // The watcher changes the button state only for required reasons. For optional
                // reasons, the state set in onSelectedReason stays.
                if (selectedQuestionnaire?.required == true) {
                    if (binding.reasonComment.text.toString().isNotEmpty()) {
                        setActive()
                    } else {
                        setInactive()
                    }
                }
            }
        })
    }

    private fun onSelectedReason() {
        val binding = binding ?: return
        // Clearing the text fires the comment watcher first. The explicit setActive or setInactive
        // calls below then decide the final state.
        binding.reasonComment.text.clear()
        // There are three cases. With no text answer, the button is active and the comment box is
        // hidden. An optional text answer leaves the button active with the box shown. A required
        // text answer keeps the button inactive until the comment is non-empty.
        if (selectedQuestionnaire?.textAnswer == true) {
            binding.commentLayout.visibility = View.VISIBLE
            if (selectedQuestionnaire?.required == true) {
                setInactive()
                binding.reasonComment.hint =
                    translation.getTranslation(R.string.delete_account_reason_comment)
            } else {
                setActive()
                binding.reasonComment.hint =
                    translation.getTranslation(R.string.delete_account_reason_not_required)
            }
        } else {
            setActive()
            binding.commentLayout.visibility = View.GONE
        }
    }

    private fun setActive() {
        val binding = binding ?: return
        // The flag and the tint are always changed together, so the button's colour shows whether
        // deletion can proceed.
        canDeleteAccount = true
        binding.save.save.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.main_red))
    }

    private fun setInactive() {
        val binding = binding ?: return
        // This mirrors setActive. Clicks are blocked and the inactive tint from onViewCreated is
        // restored.
        canDeleteAccount = false
        binding.save.save.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red_inactive))
    }
}
