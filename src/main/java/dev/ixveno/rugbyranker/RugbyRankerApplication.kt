package dev.ixveno.rugbyranker

import android.app.Application

/** The app's Application, named in the manifest. */
class RugbyRankerApplication : Application()
