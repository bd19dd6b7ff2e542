package com.ralsario.antivirus

import com.ralsario.antivirus.AntivirusDemo.BAD_DEX
import com.ralsario.antivirus.AntivirusDemo.CLEAN_DEX
import com.ralsario.testing.JsSide
import com.ralsavo.sd3prj.security.sdk.api.APIService
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.InvocationTargetException

@RunWith(RobolectricTestRunner::class)
class AntivirusModuleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val js = JsSide(app)
    private val server = AntivirusDemo.startServer(AntivirusDemo.sha1(BAD_DEX.toByteArray()))

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(APIService.URL_PROPERTY)
    }

    /**
     * args is a JSON array string of positional arguments, empty by default; the resolved value is
     * made plain before it is returned.
     */
    private fun call(method: String, args: String = "[]") = JsSide.plain(js.call("AntivirusModule", method, args).await().value)

    /**
     * The expected result for one flagged item; sizeBytes is a Double because numbers come back
     * that way.
     */
    private fun found(file: File, packageName: String) =
        mapOf("fileName" to file.name, "packageName" to packageName, "sizeBytes" to file.length().toDouble(), "path" to file.absolutePath)

    /**
     * Fails on any event other than the progress callback, and shows each one as "label
     * progress/total", such as "collecting 1/2".
     */
    private fun progress() = js.events.map {
        assertEquals("checkInstalledApplicationsCallback", it.name)
        (it.body as Map<*, *>).let { p -> "${p["label"]} ${(p["progress"] as Double).toInt()}/${(p["total"] as Double).toInt()}" }
    }

    @Test
    fun checkInstalledApplicationsFindsTheBadPackageAndReportsProgress() {
        val bad = AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        // Counts every installed package, including the app itself, not only the two installed
        // here.
        val total = app.packageManager.getInstalledPackages(0).size

        assertEquals(listOf(found(bad, "com.example.bad")), call("checkInstalledApplications"))
        // For example, with total 3 the progress is "collecting 1/3", "collecting 2/3",
        // "collecting 3/3", then "checking 3/3".
        assertEquals((1..total).map { "collecting $it/$total" } + "checking $total/$total", progress())
    }

    @Test
    fun cleanPackagesAreSkippedUntilTheyUpdate() {
        val bad = AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        call("checkInstalledApplications")

        // Clears the events so that only the second scan's progress is checked.
        js.events.clear()
        assertEquals(listOf(found(bad, "com.example.bad")), call("checkInstalledApplications"))
        // The second scan collects only one package: clean ones, com.example.clean among them, are
        // skipped, while com.example.bad is still reported.
        assertEquals(listOf("collecting 1/1", "checking 1/1"), progress())

        // Reinstalling with lastUpdateTime 2 makes com.example.clean count as changed, so two
        // packages are collected.
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX, updated = 2)
        js.events.clear()
        call("checkInstalledApplications")
        assertEquals(listOf("collecting 1/2", "collecting 2/2", "checking 2/2"), progress())
    }

    @Test
    fun checkInstalledApplicationsWorkerThreadFindsTheBadPackage() {
        val bad = AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        assertEquals(listOf(found(bad, "com.example.bad")), call("checkInstalledApplicationsWorkerThread"))
    }

    @Test
    fun getParsedApplicationsGivesEachPackagesRecord() {
        val bad = AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        // Indexes the records by packageName.
        val records = (call("getParsedApplications") as List<*>).associateBy { (it as Map<*, *>)["packageName"] }
        // The PackageInfo from install sets no signatures and no version name, so sigSha1 and
        // version are expected to be null.
        assertEquals(mapOf(
            "appName" to "com.example.bad", "dexSha1" to AntivirusDemo.sha1(BAD_DEX.toByteArray()),
            "fileName" to bad.name, "fileType" to "PACKAGE_INFO", "lastModified" to bad.lastModified().toDouble(),
            "packageName" to "com.example.bad", "path" to bad.absolutePath, "sha1" to AntivirusDemo.sha1(bad.readBytes()),
            "sigSha1" to null, "size" to bad.length().toDouble(), "source" to "Other", "version" to null
        ), records["com.example.bad"])
        assertTrue("com.example.clean" in records)
    }

    @Test
    fun scanAvFilesListScansTheRecordsFromJs() {
        val bad = AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        // The whole record list goes back to the module as its single argument.
        val records = JSONArray(call("getParsedApplications") as List<*>)
        assertEquals(listOf(found(bad, "com.example.bad")), call("scanAvFilesList", "[$records]"))
    }

    @Test
    fun aScanReportsNoEarlierScansResults() {
        AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        AntivirusDemo.install(app, "com.example.clean", CLEAN_DEX)
        val clean = (call("getParsedApplications") as List<*>).filter { (it as Map<*, *>)["packageName"] == "com.example.clean" }
        assertEquals(1, (call("checkInstalledApplications") as List<*>).size)
        // Even after checkInstalledApplications has flagged com.example.bad, a scan of the clean
        // record alone returns nothing.
        assertEquals(emptyList<Any>(), call("scanAvFilesList", "[${JSONArray(clean)}]"))
    }

    @Test
    fun scanAvFilesListRefusesAnUnknownFileTypeBeforeScanning() {
        AntivirusDemo.install(app, "com.example.bad", BAD_DEX)
        val records = JSONArray(call("getParsedApplications") as List<*>)
        // A copy of the first record whose fileType has been changed to "file".
        records.put(JSONObject(records.getJSONObject(0).toString()).put("fileType", "file"))
        js.events.clear()
        // The refusal is thrown during the call and arrives wrapped in InvocationTargetException,
        // with the module's message on its cause.
        val e = assertThrows(InvocationTargetException::class.java) { js.call("AntivirusModule", "scanAvFilesList", "[$records]") }
        assertEquals("Unknown file type: file", e.cause!!.message)
        // Waits so that a scan started in the background would have had time to report progress;
        // there must be none.
        Thread.sleep(200)
        assertEquals(emptyList<String>(), progress())
    }

    @Test
    fun checkDownloadsForVirusesFindsTheBadApk() {
        // A file inside a subfolder of Downloads must still be found.
        val bad = AntivirusDemo.download(app, "nested/bad.apk", "com.example.badfile", BAD_DEX)
        AntivirusDemo.download(app, "clean.apk", "com.example.cleanfile", CLEAN_DEX)
        assertEquals(listOf(found(bad, "com.example.badfile")), call("checkDownloadsForViruses"))
    }

    @Test
    fun deleteFileByPathDeletesTheFile() {
        val file = AntivirusDemo.download(app, "bad.apk", "com.example.badfile", BAD_DEX)
        // Resolves with null once the file is deleted.
        assertEquals(null, call("deleteFileByPath", JSONArray(listOf(file.absolutePath)).toString()))
        assertFalse(file.exists())
    }
}
