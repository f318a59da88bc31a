/*
 * Gives view models a loading flag that starts false and a CompositeDisposable that collects Rx
 * subscriptions until the view model is cleared.
 */
package com.syleZa.LT.taxi1424.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

open class BaseViewModel  : ViewModel() {
    private val isLoading = MutableLiveData(false)
    fun isLoading() = isLoading

    var disposables: CompositeDisposable = CompositeDisposable()

    fun addToDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    fun clearDisposables(){
        if (!disposables.isDisposed) {
            disposables.clear()
            // After dispose, anything added to this composite is disposed at once, and the
            // isDisposed check makes repeat calls do nothing.
            disposables.dispose()
        }
    }

    override fun onCleared() {
        clearDisposables()
        super.onCleared()
    }
}
