/*
 * Keeps the market screen's tab store and a LiveData view state seeded with an empty state, so
 * observers get a value at once.
 */
package net.elvalia.marketlibrary.ui

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MarketFragmentViewModel(app: Application) : AndroidViewModel(app) {
  val store = MarketTabMap()
  val viewState = MutableLiveData<MarketFragmentViewState>().apply {
    value = MarketFragmentViewState()
  }
}
