/*
 * Describes a failed request by a type string plus an optional code, title, message and key, and
 * lets it travel in an Android Parcel. Writing and reading must keep the same field order: type,
 * presence flag with code, title, message, errorKey.
 */
package com.drameria.model.entites.request

import android.os.Parcel
import android.os.Parcelable

class RequestError(var type: String,
                   var code: Int? = null,
                   var title: String? = null,
                   var message: String? = null,
                   var errorKey: String? = null): Parcelable{



    companion object{
        const val INCORRECT_PASS_OR_EMAIL = "email_or_pass_incorrect"
        const val REQUEST_ERROR = "REQUEST_ERROR"
        const val CONNECTION_ERROR = "CONNECTION_ERROR"
        @JvmField
        val CREATOR: Parcelable.Creator<RequestError> = Creator()
    }

    fun isConnError(): Boolean{
        // Only the CONNECTION_ERROR type counts; REQUEST_ERROR or any other string gives false.
        return type == CONNECTION_ERROR
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A leading 1/0 flag marks whether the code is present
        val code = this.code
        if (code != null) {
            parcel.writeInt(1)
            parcel.writeInt(code)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(errorKey)
    }

    class Creator : Parcelable.Creator<RequestError> {
        override fun createFromParcel(parcel: Parcel): RequestError {
            // Throws if the stored type is null; the code is read only after a nonzero flag, e.g.
            // 1 then 404 gives code 404.
            return RequestError(parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RequestError?> {
            return arrayOfNulls(size)
        }
    }
}
