/*
 * Hands observers the repository's htmlText LiveData object as read at construction, so values set
 * there reach the fragment.
 */
package com.syleZa.LT.taxi1424.ui.fragment.htmlText

import androidx.lifecycle.MutableLiveData
import com.syleZa.LT.taxi1424.data.repository.AppSettingsRepository
import com.syleZa.LT.taxi1424.ui.base.BaseViewModel

class HtmlTextViewModel(
    appSettingsRepository: AppSettingsRepository
) : BaseViewModel() {
    val htmlText: MutableLiveData<String?> = appSettingsRepository.htmlText
}
