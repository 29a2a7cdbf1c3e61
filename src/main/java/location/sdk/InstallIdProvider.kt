/*
 * Returns a per-install identifier that is cached in memory once obtained. It first reads the id
 * from a file under the app's external files directory. If the permission is missing or the read
 * fails, it uses a string-table value instead. A random UUID is made only when that content is
 * empty; it is written back when the permission is granted and then cached.
 */
package location.sdk

import android.content.Context
import android.content.pm.PackageManager
import app.text.ObfuscatedStrings
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.util.UUID

object InstallIdProvider {
    @JvmField
    var cachedId: String? = null

    @JvmStatic
    fun getInstallId(context: Context): String {
        val permissionName = ObfuscatedStrings.getString("q6f6j")
        val dirSuffix = ObfuscatedStrings.getString("q6f6l")

        // An empty cached value does not return early, and there is no locking, so concurrent
        // first calls can each build an id.
        if (cachedId != null && cachedId!!.isNotEmpty()) {
            return cachedId!!
        }

        val baseDir = context.getExternalFilesDir(null)?.absolutePath + dirSuffix
        val outFile = File(baseDir + ObfuscatedStrings.getString("q6f6E"))
        var fileContent = ""

        runCatching {
            // Reading checks the permission with the process pid and uid, while writing below uses
            // checkSelfPermission with the same name.
            if (SdkUtils.hasPermission(context, permissionName)) {
                val fis = FileInputStream(outFile)
                val reader = BufferedReader(InputStreamReader(fis, "UTF-8"))
                val sb = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    // Lines are joined without separators, so an id stored as 36 characters comes
                    // back as 36.
                    sb.append(line)
                }
                fis.close()
                fileContent = sb.toString()
            } else {
                fileContent = ObfuscatedStrings.getString("q6f6o")
            }
        }.onFailure {
            it.printStackTrace()
            fileContent = ObfuscatedStrings.getString("q6f6o")
        }

        // Any non-empty content, including the fallback string, becomes the id without a format
        // check.
        if (fileContent.isNotEmpty()) {
            cachedId = fileContent
        } else {
            val newId = UUID.randomUUID().toString()

            val dirMsg = ObfuscatedStrings.getString("q6f6g")
            val subdirMsg = ObfuscatedStrings.getString("q6f6m")
            val installDirPath = context.getExternalFilesDir(null)?.absolutePath + dirSuffix
            val externalDir = File(installDirPath)
            runCatching {
                if (context.checkSelfPermission(permissionName) == PackageManager.PERMISSION_GRANTED) {
                    // mkdirs also returns false when the directory already exists, so this only
                    // logs and goes on.
                    if (!externalDir.mkdirs()) {
                        LogInstrumentation.i(ObfuscatedStrings.getString("q6f6Q"), subdirMsg + externalDir.absolutePath)
                    }
                    val installFile = File(installDirPath + ObfuscatedStrings.getString("q6f6E"))
                    // createNewFile returns false for an existing file, and the FileOutputStream
                    // below truncates and overwrites it either way.
                    if (!installFile.createNewFile()) {
                        LogInstrumentation.i(ObfuscatedStrings.getString("q6f6Q"), dirMsg + installFile.absolutePath)
                    }
                    val fos = FileOutputStream(installFile)
                    fos.write(newId.toByteArray())
                    fos.flush()
                    fos.close()
                }
            }.onFailure {
                it.printStackTrace()
            }

            // The UUID is cached even when it was not written, so this process keeps returning it
            // while another process may generate a new one.
            cachedId = newId
        }

        return cachedId!!
    }
}
