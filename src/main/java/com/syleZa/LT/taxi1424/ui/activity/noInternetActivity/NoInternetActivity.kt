/*
 * Shows a translated no-internet message with a try-again button that simply finishes this
 * activity. The shared confirm layout has its icon hidden, and all visible texts come from the
 * translation view model. Back presses follow a two-press rule, kept in a timestamp and the last
 * toast shown.
 */
package com.syleZa.LT.taxi1424.ui.activity.noInternetActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.view.isGone
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.databinding.ActivityNoInternetBinding
import com.syleZa.LT.taxi1424.ui.base.BaseActivity
import com.syleZa.LT.taxi1424.ui.base.BaseTranslationViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoInternetActivity: BaseActivity<ActivityNoInternetBinding>() {
    /**
     * Milliseconds of the last press that showed the toast; starting at 0 means the first press
     * always shows it.
     */
    private var backPressed: Long = 0
    private var goingBackToast: Toast? = null

    private val translation by viewModel<BaseTranslationViewModel>()

    override fun layoutRes(): Int = R.layout.activity_no_internet

    override fun inflateBinding(inflater: LayoutInflater): ActivityNoInternetBinding {
        return ActivityNoInternetBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.confirmLayout.confirmIcon.isGone = true
        binding.noInternetText.text = translation.getTranslation(R.string.no_internet)

        binding.confirmLayout.confirm.text = translation.getTranslation(R.string.try_again)
        binding.confirmLayout.confirm.setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        // A second press within two seconds closes the whole task
        if (System.currentTimeMillis() - backPressed > 2000) {
            backPressed = System.currentTimeMillis()
            goingBackToast = Toast.makeText(this, translation.getTranslation(R.string.press_back_again), Toast.LENGTH_LONG)
            goingBackToast?.show()
            return
        } else {
            // Cancels the still-showing toast so it does not linger after the task closes.
            goingBackToast?.cancel()
            finishAffinity()
        }
        super.onBackPressed()
    }

}
