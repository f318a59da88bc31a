/*
 * Lets the user edit a trip comment that lives in a shared stream. The stream's value is copied
 * into the input field whenever it changes, and the field is written back only when save is
 * pressed. Saving also posts NONE to the shared dialog-screen stream. While the view exists, the
 * activity window resizes for the keyboard and two example texts hide whenever the keyboard is
 * open. Destruction unregisters the keyboard listener and puts the window back in pan mode.
 */
package com.syleZa.LT.taxi1424.ui.fragment.comment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.FragmentCommentBinding
import com.syleZa.LT.taxi1424.ui.base.BaseFragment
import com.syleZa.LT.taxi1424.ui.fragment.noOrder.NoOrderDialogScreen
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.koin.androidx.viewmodel.ext.android.viewModel

class CommentFragment : BaseFragment<FragmentCommentBinding>() {

  val viewModel by viewModel<CommentViewModel>()

  private var unregistrar: Unregistrar? = null

  override fun inflateBinding(
    inflater: LayoutInflater,
    container: ViewGroup?,
  ) = FragmentCommentBinding.inflate(inflater, container, false)

  @LayoutRes
  override fun layoutRes(): Int = R.layout.fragment_comment

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    val binding = this.binding ?: return

    // Resize mode shrinks the layout above the soft keyboard so the field stays visible, and
    // onDestroy switches the shared activity window back to pan mode.
    requireActivity().window.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE,
    )

    binding.commentTitle.text = translation.getTranslation(R.string.comment)

    binding.exampleComment.text = translation.getTranslation(R.string.comment_example_1)
    binding.exampleComment2.text = translation.getTranslation(R.string.comment_example_2)

    binding.comment.hint = translation.getTranslation(R.string.info_about_trip)

    binding.saveInclude.save.text = translation.getTranslation(R.string.save_address)
    binding.saveInclude.save.setOnClickListener {
      onSaveClick()
    }

    trackComment()
    // Drops a listener left from an earlier view of this same instance, so at most one is active.
    unregistrar?.unregister()
    unregistrar =
      KeyboardVisibilityEvent.registerEventListener(
        activity as Activity,
      ) { isOpen ->
        if (isAdded) {
          if (isOpen) {
            binding.exampleComment.visibility = View.GONE
            binding.exampleComment2.visibility = View.GONE
          } else {
            binding.exampleComment.visibility = View.VISIBLE
            binding.exampleComment2.visibility = View.VISIBLE
          }
        }
      }
  }

  override fun onPause() {
    val binding = this.binding ?: return
    closeKeyboard(binding.rootComment)
    super.onPause()
  }

  override fun onDestroy() {
    unregistrar?.unregister()
    requireActivity().window.setSoftInputMode(
      WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN,
    )
    super.onDestroy()
  }

  private fun trackComment() {
    viewModel.comment.observe(viewLifecycleOwner) {
      val binding = this.binding ?: return@observe

      // Null and empty values both clear the field.
      if (it.isNullOrEmpty()) {
        binding.comment.setText("")
      } else {
        binding.comment.setText(it)
      }
    }
  }

  private fun onSaveClick() {
    val binding = this.binding ?: return

    // postValue applies the value later on the main thread, and the trackComment observer then
    // sets the same text back into the field.
    viewModel.comment.postValue(binding.comment.text.toString())

    // Both values are posted rather than set, so neither has changed by the time the click handler
    // returns.
    viewModel.noOrderDialogScreen.postValue(NoOrderDialogScreen.NONE)
  }
}
