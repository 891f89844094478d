package o4

import android.os.Parcel
import android.os.Parcelable

/**
 * A Hysteria profile as HysteriaService receives it in the intent extra "config". serverPort may
 * be one port or a port range (port hopping, every hopInterval seconds); the bandwidths are in
 * Mbps, 0 leaving them to the client.
 */
data class ServiceConfig(
    val name: String,
    val serverHost: String,
    val serverPort: String,
    val auth: String?,
    val obfs: String?,
    val sni: String?,
    val insecure: Boolean,
    val upMbps: Int,
    val downMbps: Int,
    val hopInterval: Int,
    val dnsServers: List<String>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(serverHost)
        dest.writeString(serverPort)
        dest.writeString(auth)
        dest.writeString(obfs)
        dest.writeString(sni)
        dest.writeInt(if (insecure) 1 else 0)
        dest.writeInt(upMbps)
        dest.writeInt(downMbps)
        dest.writeInt(hopInterval)
        dest.writeStringList(dnsServers)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ServiceConfig> {
            override fun createFromParcel(source: Parcel) = ServiceConfig(
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString() ?: "",
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0,
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.createStringArrayList() ?: emptyList()
            )

            override fun newArray(size: Int): Array<ServiceConfig?> = arrayOfNulls(size)
        }
    }
}
