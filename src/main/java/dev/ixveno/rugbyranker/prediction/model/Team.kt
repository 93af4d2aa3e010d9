/*
 * Names a team by id, name and abbreviation, written to a Parcel as three strings and read back in
 * the same order.
 */
package dev.ixveno.rugbyranker.prediction.model

import android.os.Parcel
import android.os.Parcelable

/** A team that a prediction names. */
data class Team(val id: String, val name: String, val abbreviation: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(abbreviation)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Team> {
            override fun createFromParcel(parcel: Parcel) =
                Team(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<Team>(size)
        }
    }
}
