/*
 * Carries a mobile number, country code and email through an Android Parcel; writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.welvenix.model

import android.os.Parcel
import android.os.Parcelable

data class ContactData(var mobileNumber: String = "", var countryCode: String = "",
                       var email: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mobileNumber)
        parcel.writeString(countryCode)
        parcel.writeString(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContactData> {
        override fun createFromParcel(parcel: Parcel): ContactData {
            // Reads the strings in the order they were written; each !! throws if a value read
            // back is null.
            return ContactData(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContactData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ContactData> = Creator()
    }
}
