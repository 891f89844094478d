/*
 * Exposes the device's active network to WebView JavaScript as a JSON string. It reads
 * ConnectivityManager's active NetworkInfo and copies five of its fields into a map.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.webkit.JavascriptInterface

import java.util.HashMap

import org.json.JSONObject

class NetworkInfoBridge(val context: Context) {
    @JavascriptInterface
    fun execute(): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = cm.activeNetworkInfo

        val map = HashMap<String, String?>()
        map["type_name"] = activeNetwork?.typeName
        map["extra_info"] = activeNetwork?.extraInfo
        // With no active network, the string fields are null, while type and detailed_state hold
        // the text "null" because toString is called on a null value.
        map["type"] = activeNetwork?.type.toString()
        map["reason"] = activeNetwork?.reason
        map["detailed_state"] = activeNetwork?.detailedState.toString()

        return JSONObject(map as Map<*, *>).toString()
    }
}
