/*
 * Sends a file row model through Android Parcels by hand. writeToParcel writes name, type,
 * timestamp, index and status in a fixed order, and ParcelCreator reads them back in that same
 * order, so the two must always change together.
 */
package com.dorvano.gtCommonAndroid.ui.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class FileUIModel(

    val fileName: String?,
    val type: Int,
    val timeStamp: Long = 0,
    var fileIndex: Int? = null,
    var uploadingStatus: FileUploadStatus? = FileUploadStatus.LOADING
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(fileName)
        out.writeInt(type)
        out.writeLong(timeStamp)
        // Each nullable value is preceded by a 0/1 flag. A null index writes only 0, and the
        // reader sees 0 and reads no value after it.
        if (fileIndex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(fileIndex!!)
        }
        if (uploadingStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(uploadingStatus!!.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<FileUIModel> {
        override fun createFromParcel(parcel: Parcel): FileUIModel = FileUIModel(
            fileName = parcel.readString(),
            type = parcel.readInt(),
            timeStamp = parcel.readLong(),
            fileIndex = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            uploadingStatus = if (parcel.readInt() == 0) {
                null
            } else {
                // The status travels as its enum name, so valueOf throws if that name no longer
                // matches a constant.
                FileUploadStatus.valueOf(parcel.readString()!!)
            }
        )

        override fun newArray(size: Int): Array<FileUIModel?> {
            return arrayOfNulls(size)
        }
    }
}
