package testing

import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import java.net.InetAddress
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The platform's VpnService.Builder needs the system VPN service and Android's own address parser:
 * here text addresses are parsed by the JDK and handed to the builder's InetAddress forms, excluded
 * apps are recorded, and establish() keeps the config (with the addresses and routes, as the
 * platform's does) and opens a file as the TUN.
 */
@Implements(VpnService.Builder::class)
class ShadowTunBuilder {
    @RealObject
    private lateinit var builder: VpnService.Builder

    @Implementation
    protected fun addAddress(address: String, prefixLength: Int): VpnService.Builder = Shadow.directlyOn(builder, VpnService.Builder::class.java,
        "addAddress", ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)), ClassParameter.from(Int::class.javaPrimitiveType, prefixLength))

    @Implementation
    protected fun addRoute(address: String, prefixLength: Int): VpnService.Builder = Shadow.directlyOn(builder, VpnService.Builder::class.java,
        "addRoute", ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)), ClassParameter.from(Int::class.javaPrimitiveType, prefixLength))

    @Implementation
    protected fun addDnsServer(address: String): VpnService.Builder = Shadow.directlyOn(builder, VpnService.Builder::class.java,
        "addDnsServer", ClassParameter.from(InetAddress::class.java, InetAddress.getByName(address)))

    /** The platform checks the package with the system package service; here it is only recorded. */
    @Implementation
    protected fun addDisallowedApplication(packageName: String): VpnService.Builder {
        val config = ReflectionHelpers.getField<Any>(builder, "mConfig")
        val apps = ReflectionHelpers.getField<MutableList<String>?>(config, "disallowedApplications") ?: ArrayList<String>().also {
            ReflectionHelpers.setField(config, "disallowedApplications", it)
        }
        apps.add(packageName)
        return builder
    }

    @Implementation
    protected fun establish(): ParcelFileDescriptor {
        config = ReflectionHelpers.getField<Any>(builder, "mConfig").also {
            ReflectionHelpers.setField(it, "addresses", ReflectionHelpers.getField<Any>(builder, "mAddresses"))
            ReflectionHelpers.setField(it, "routes", ReflectionHelpers.getField<Any>(builder, "mRoutes"))
        }
        return ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
    }

    companion object {
        @JvmStatic
        var config: Any? = null
    }
}
