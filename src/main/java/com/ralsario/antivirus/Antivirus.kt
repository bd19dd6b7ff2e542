/*
 * Scans installed Android packages and APK files in the public Downloads folder with AvScanEngine.
 * The scanning methods return only the results flagged as malware. Packages found clean are stored
 * in private shared preferences as "packageName:lastUpdateTime" keys, so later runs skip them
 * until the package is updated. checkInstalledApplications collects and scans in one call, while
 * getParsedApplications and parseApplications split the same work into two steps, the second
 * taking the first's output. Every scan calls startScan, then polls isScanFinish in a loop before
 * reading avScanResult.
 */
package com.ralsario.antivirus

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.util.Log
import com.ralsavo.sd3prj.security.sdk.core.AvScanEngine
import com.ralsavo.sd3prj.security.sdk.core.AvScanFile
import com.ralsavo.sd3prj.security.sdk.core.AvScanResult
import java.io.File

val CLIENT_ID = "YOUR_CLIENT_ID"
val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

class Antivirus {
    val TAG = "Antivirus"

    /**
     * Progress goes through the callback as a phase name ("collecting", then "checking"), the
     * current count and the total. For example, three unscanned packages give ("collecting",1,3)
     * through ("collecting",3,3) before checking starts.
     */
    suspend fun checkInstalledApplications(
        applicationContext: Context,
        progressCallback: (String, Int, Int) -> Unit
    ): List<AvScanResult> {

        val avScanEngine = AvScanEngine.getInstance(applicationContext, CLIENT_ID, CLIENT_SECRET)
        val packageManager = applicationContext.packageManager

        val sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // getStringSet returns the given empty default when the key has never been written, so the
        // non-null assertion holds on a first run.
        val safePackagesSet = sharedPreferences.getStringSet("safePackages", emptySet())!!

        Log.d(TAG, "safePackagesSet length: " + safePackagesSet.size)

        //Skip apps already marked safe by an earlier scan
        val packageList = packageManager.getInstalledPackages(0)
            .filter {!safePackagesSet.contains(scanKey(it.packageName, it.lastUpdateTime))}
            .sortedBy { it.applicationInfo!!.name }

        Log.d(TAG, "after excluding scanned packages got new packages: " + packageList.size)

        val totalPackages = packageList.size
        var counter = 0

        // mapNotNull drops packages that parse returns null for, so list.size can be smaller than
        // totalPackages. The checking phase therefore reports against list.size, not
        // totalPackages.
        val list = packageList.mapNotNull {
        counter++
        Log.d(TAG, "parsing package " + it.packageName)
        progressCallback("collecting", counter, totalPackages);
        avScanEngine.parse(applicationContext, it)
        }
        var scannedPackages = 0
        // The callback receives one batch of results at a time, and each batch's size is added to
        // the running count. For example, batches of 10 and 5 report 10 of 15, then 15 of 15.
        avScanEngine.startScan(list) {
                scannedPackages += it.size
                progressCallback("checking", scannedPackages, list.size);
                Log.d(TAG, "sending scanning info")

        }

        // The loop holds the calling thread until the engine reports completion, and avScanResult
        // is read only after that.
        while (!avScanEngine.isScanFinish) {
            Log.d(TAG, "scanning")
        }
        Log.d(TAG, "finishing scanning");

        val result = avScanEngine.avScanResult
        val malwares = result.filter {
            it.isMalware
        }

        val safePackages = result.filter {
            !it.isMalware
        }.mapNotNull {
            // The key is rebuilt from the package's current lastUpdateTime. A result with a null
            // package name, or for a package no longer installed, yields null and is left out of
            // the safe set.
            scanKey(packageManager, it.avScanFile.packageName)
        }
        val editor = sharedPreferences.edit()
        // The union builds a new set, leaving the instance returned by getStringSet unmodified, as
        // SharedPreferences requires. Keys for older update times stay in the set but no longer
        // match the installed package.
        editor.putStringSet("safePackages", safePackagesSet + safePackages)
        editor.apply()

        return malwares;
    }

    /**
     * Does the same filtering and parsing as checkInstalledApplications but does not scan. Its
     * list is meant to be passed to parseApplications.
     */
    suspend fun getParsedApplications(applicationContext: Context, progressCallback: (String, Int, Int) -> Unit): List<AvScanFile>  {

        val avScanEngine = AvScanEngine.getInstance(applicationContext, CLIENT_ID, CLIENT_SECRET)
        val packageManager = applicationContext.packageManager

        val sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val safePackagesSet = sharedPreferences.getStringSet("safePackages", emptySet())!!

        Log.d(TAG, "safePackagesSet length: " + safePackagesSet.size)

        //Skip apps already marked safe by an earlier scan
        val packageList = packageManager.getInstalledPackages(0)
            .filter {!safePackagesSet.contains(scanKey(it.packageName, it.lastUpdateTime))}
            .sortedBy { it.applicationInfo!!.name }

        Log.d(TAG, "after excluding scanned packages got new packages: " + packageList.size)

        val totalPackages = packageList.size
        var counter = 0

        return packageList.mapNotNull {
            counter++
            Log.d(TAG, "parsing package " + it.packageName)
            progressCallback("collecting", counter, totalPackages);
            avScanEngine.parse(applicationContext, it)
        }
    }

    /**
     * Progress totals use the size of the given list. Clean results are merged into the stored
     * safe set after the scan finishes.
     */
    suspend fun parseApplications(applicationContext: Context, avScanFilesList: List<AvScanFile>, progressCallback: (String, Int, Int) -> Unit): List<AvScanResult> {
        val avScanEngine = AvScanEngine.getInstance(applicationContext, CLIENT_ID, CLIENT_SECRET)

        var scannedPackages = 0
        val totalAvScanFiles = avScanFilesList.size
        avScanEngine.startScan(avScanFilesList) {
            scannedPackages += it.size
            progressCallback("checking", scannedPackages, totalAvScanFiles);
            Log.d(TAG, "sending scanning info")
        }

        while (!avScanEngine.isScanFinish) {
            Log.d(TAG, "scanning")
        }
        Log.d(TAG, "finishing scanning");

        val result = avScanEngine.avScanResult
        val malwares = result.filter {
            it.isMalware
        }

        val safePackages = result.filter {
            !it.isMalware
        }.mapNotNull {
            scanKey(applicationContext.packageManager, it.avScanFile.packageName)
        }

        val sharedPreferences = applicationContext.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        val safePackagesSet = sharedPreferences.getStringSet("safePackages", emptySet())!!
        val editor = sharedPreferences.edit()
        editor.putStringSet("safePackages", safePackagesSet + safePackages)
        editor.apply()

        return malwares;
    }

    /**
     * Walks the Downloads tree recursively, does not report progress and does not touch the safe
     * set. The extension test is case-sensitive, so "x.APK" is skipped.
     */
    suspend fun tryToCheckApkFiles(applicationContext: Context): List<AvScanResult> {
        val avScanEngine = AvScanEngine.getInstance(applicationContext, CLIENT_ID, CLIENT_SECRET)
        // Get the public Downloads directory
       val downloadsDir: File? = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

   // Initialize an empty list to store parsed APK files
        val list = mutableListOf<AvScanFile>()

        // Check if the Downloads directory is not null
        downloadsDir?.let {
            // Walk through all files in the directory and subdirectories
            it.walkTopDown().forEach { file ->
                // Check if the file has the .apk extension
                if (file.extension == "apk") {
                    // Files that parse returns null for are not scanned.
                    val avScanFile = avScanEngine.parse(applicationContext, file)
                    avScanFile?.let { parsed -> list.add(parsed) }
                }
            }
        }

        avScanEngine.startScan(list) {
            Log.d(TAG, "sending scanning info")
        }
        while (!avScanEngine.isScanFinish) {
            Log.d(TAG, "scanning")
        }
        Log.d(TAG, "finishing scanning");

        val result = avScanEngine.avScanResult
        val malwares = result.filter {
            it.isMalware
        }

        return malwares;
    }

    /**
     * For example, scanKey("pkg", 42) gives "pkg:42", the same format used when filtering
     * installed packages.
     */
    private fun scanKey(packageName: String, lastUpdateTime: Long): String =
        "$packageName:$lastUpdateTime"

    /**
     * Returns null when the name is null or the package manager reports the package as not
     * installed.
     */
    private fun scanKey(packageManager: PackageManager, packageName: String?): String? {
        if (packageName == null) return null
        return try {
            scanKey(packageName, packageManager.getPackageInfo(packageName, 0).lastUpdateTime)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    fun deleteFileByPath(filePath: String): Boolean {
        val fileToDelete = File(filePath)
        // Returns false when nothing was deleted, for example when the path does not exist or is a
        // non-empty directory.
        return fileToDelete.delete()
    }
}
