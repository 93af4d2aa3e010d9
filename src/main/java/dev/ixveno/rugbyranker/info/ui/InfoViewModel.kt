package dev.ixveno.rugbyranker.info.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The info screen's state: the app's version. */
class InfoViewModel : ViewModel() {
    @JvmField val version = MutableLiveData<String>()
}
