package testing

import android.content.Context
import java.io.File

/**
 * Puts the named stand-ins of stubs/native into the app's native-library folder, which Robolectric
 * leaves unset, where the code looks for its helper programs.
 */
fun installNativeStandIns(app: Context, vararg names: String): File {
    val libDir = File(app.filesDir.parentFile, "lib").apply { mkdirs() }
    app.applicationInfo.nativeLibraryDir = libDir.path
    for (name in names) {
        File("stubs/native/$name").copyTo(File(libDir, name), overwrite = true).setExecutable(true)
    }
    return libDir
}
