/*
 * Holds a predicted result for two teams and lets it travel in a Parcel: writeToParcel writes both
 * teams, both scores and the two flags in one order, and CREATOR reads them back in that same
 * order, so a change to one side needs the same change to the other.
 */
package dev.ixveno.rugbyranker.prediction.model

import android.os.Parcel
import android.os.Parcelable

/** A match result the user predicts; the rankings are shown with it applied. */
data class Prediction(
    val homeTeam: Team,
    val awayTeam: Team,
    val homeScore: Int,
    val awayScore: Int,
    val noHomeAdvantage: Boolean,
    val rugbyWorldCup: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        homeTeam.writeToParcel(parcel, flags)
        awayTeam.writeToParcel(parcel, flags)
        parcel.writeInt(homeScore)
        parcel.writeInt(awayScore)
        // Booleans go as ints, 1 for true and 0 for false; reading treats any non-zero value as
        // true.
        parcel.writeInt(if (noHomeAdvantage) 1 else 0)
        parcel.writeInt(if (rugbyWorldCup) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Prediction> {
            override fun createFromParcel(parcel: Parcel) = Prediction(
                Team.CREATOR.createFromParcel(parcel),
                Team.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<Prediction>(size)
        }
    }
}
