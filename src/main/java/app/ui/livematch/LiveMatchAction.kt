/*
 * Navigation directions that open the live match destination, carrying the chosen sport in the
 * argument bundle.
 */
package app.ui.livematch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dev.ixveno.rugbyranker.R
import dev.ixveno.rugbyranker.core.model.Sport
import java.io.Serializable

data class LiveMatchAction(val sport: Sport) : NavDirections {
    override val actionId: Int
        get() = R.id.openLiveMatch
    override val arguments: Bundle
        get() = Bundle().apply {
            // The bundle key is "sport", and Parcelable wins over Serializable. Enums implement
            // Serializable, so they take the second branch. A Sport type implementing neither
            // makes reading arguments throw.
            if (Parcelable::class.java.isAssignableFrom(Sport::class.java)) {
                putParcelable("sport", sport as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Sport::class.java)) {
                putSerializable("sport", sport as Serializable)
            } else {
                throw UnsupportedOperationException(Sport::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
