/*
 * Drives the app end to end under Robolectric. It launches the manifest's launcher activity, taps
 * rows, follows each started intent into the next activity, swipes the pager and uses the menus. A
 * Picasso singleton with a request transformer records every requested URI in loaded. Each step
 * clears that record just before the screen whose loads it checks. startTheApp runs before every
 * test, so Picasso is installed once per JVM and each test starts with an empty record.
 */
package com.zalnefen.frasesjoker

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zalnefen.frasesjoker.adapters.ViewAdapter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Runs the jobs from the app's launcher activity, on its own manifest, resources and assets. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    /**
     * Kept in the companion because the transformer installed by the first test keeps writing to
     * this one list in later test instances.
     */
    companion object {
        /** What the screens ask Picasso to load, in order. */
        val loaded = mutableListOf<String>()
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        // Android creates the manifest's providers when the app starts; Robolectric on first use.
        context.contentResolver.acquireContentProviderClient("com.zalnefen.frasesjoker.com.squareup.picasso")!!.close()
        // Picasso accepts a singleton only once and throws IllegalStateException after that, so in
        // later tests the recording instance already in place is kept.
        try {
            Picasso.setSingletonInstance(Picasso.Builder(context).requestTransformer { loaded.add(it.uri.toString()); it }.build())
        } catch (alreadySet: IllegalStateException) {
        }
        // Cleared last, so loads from an earlier test never count.
        loaded.clear()
    }

    /** Starts the activity that the manifest resolves the intent to, as Android would. */
    private fun follow(intent: Intent): Activity {
        // resolveActivity picks the class that the manifest declares for the intent's action or
        // component, so app-built and hand-built intents both reach the real screen; no match
        // fails on the !!.
        val name = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    private fun launch() = follow(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private fun RecyclerView.itemAt(position: Int): RecyclerView.ViewHolder {
        // Only rows near the screen get holders, so the list scrolls first; idling the main looper
        // lets layout run and bind the holder for this position.
        scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return findViewHolderForAdapterPosition(position)!!
    }

    private fun Activity.list(): RecyclerView = findViewById(R.id.recycler_view)

    @Test
    fun startScreenListsTheSevenSectionsWithTheirCovers() {
        val list = launch().list()

        val titles = context.resources.getStringArray(R.array.galleries)
        assertEquals(7, list.adapter!!.itemCount)
        for (i in 0..6) {
            assertEquals(titles[i], list.itemAt(i).itemView.findViewById<AppCompatTextView>(R.id.title_view).text)
        }
        // Requires the seven cover URIs to be among the loads, in any order.
        assertTrue(loaded.containsAll((0..6).map { "file:///android_asset/section_pics/gallery$it.jpg" }))
    }

    /** Taps the third section on the start screen and follows its intent, loads counted from there. */
    private fun openTheThirdSection(): Activity {
        val main = launch()
        // The click goes through the row's listener, which asks main to start the gallery;
        // nextStartedActivity then yields that intent.
        main.list().itemAt(2).itemView.performClick()
        loaded.clear()
        return follow(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun tappingTheThirdSectionOpensItsFortyPictures() {
        val gallery = openTheThirdSection()
        assertTrue(gallery is GalleryActivity)
        val list = gallery.list()
        assertEquals(40, list.adapter!!.itemCount)
        // Scrolling to the last row binds it, which makes Picasso request its picture.
        list.itemAt(39)
        // Section index 2 starts at 40 × 2 = 80, so its names run from image80 to image119.
        val pictures = (80..119).map { "file:///android_asset/image$it.jpg" }
        // Every load belongs to the section, and both ends were requested, so the grid spans the
        // whole range.
        assertTrue(pictures.containsAll(loaded))
        assertTrue(loaded.containsAll(listOf(pictures.first(), pictures.last())))
    }

    /** Taps the sixth picture of the third section, then swipes to the next one. */
    private fun swipeFromTheSixthPictureOfTheThirdSection(): Activity {
        val gallery = openTheThirdSection()
        gallery.list().itemAt(5).itemView.performClick()
        loaded.clear()
        val picture = follow(shadowOf(gallery).nextStartedActivity)

        val pager: ViewAdapter = picture.findViewById(R.id.view_adapter)
        // The sixth picture is position 5, which is image85 (80 + 5).
        assertEquals(5, pager.currentItem)
        assertTrue(loaded.contains("file:///android_asset/image85.jpg"))
        val (x, y) = Pair(pager.width.toFloat(), pager.height / 2f)
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(ACTION_DOWN, ACTION_MOVE, ACTION_MOVE, ACTION_UP).withIndex()) {
            // Four events, 20 ms apart, move the pointer from 0.9 to 0.6, 0.3 and 0.0 of the
            // width: a right-to-left fling that pages forward.
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20L * i, action, x * (0.9f - 0.3f * i), y, 0))
        }
        // A second of looper time lets the pager finish settling and create the next page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Position 6 is image86.
        assertEquals(6, pager.currentItem)
        assertTrue(loaded.contains("file:///android_asset/image86.jpg"))
        return picture
    }

    @Test
    fun aTappedPictureOpensFullScreenAndSwipesToTheNext() {
        swipeFromTheSixthPictureOfTheThirdSection()
    }

    @Test
    fun sharingSendsThePictureOnScreenAndTheProviderServesItsBytes() {
        val picture = swipeFromTheSixthPictureOfTheThirdSection()
        shadowOf(picture).clickMenuItem(R.id.share)

        val sent = shadowOf(picture).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertEquals("image/*", sent.type)
        val stream = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI names the page on screen after the swipe (image86), not the tapped one
        // (image85).
        assertEquals("content://com.zalnefen.frasesjoker/image86.jpg", stream.toString())
        // Reading through the content resolver reaches PicturesProvider.openAssetFile, so equal
        // bytes show that it serves the asset named in the URI.
        val bytes = context.contentResolver.openInputStream(stream)!!.use { it.readBytes() }
        assertArrayEquals(context.assets.open("image86.jpg").use { it.readBytes() }, bytes)
    }

    @Test
    fun theRateDialogOpensTheAppsStorePage() {
        val main = launch()
        shadowOf(main).clickMenuItem(R.id.rate)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // AlertDialog delivers button clicks as handler messages, so the looper is idled before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("https://www.apklis.cu/application/com.zalnefen.frasesjoker", sent.dataString)
    }

    @Test
    fun aGalleryClosesWithoutAKnownSectionAndIgnoresATapOnAnUnboundPicture() {
        // Index 7 is past the seven sections, and a missing extra becomes -1; both leave the
        // gallery finishing.
        assertTrue(follow(Intent("com.zalnefen.frasesjoker.GALERIA").putExtra("imagenes", 7)).isFinishing)
        assertTrue(follow(Intent("com.zalnefen.frasesjoker.GALERIA")).isFinishing)

        val gallery = follow(Intent("com.zalnefen.frasesjoker.GALERIA").putExtra("imagenes", 2))
        val list = gallery.list()
        // A holder made directly by onCreateViewHolder is never bound to a row; the null
        // afterwards checks that clicking it starts nothing.
        list.adapter!!.onCreateViewHolder(list, 0).itemView.performClick()
        assertNull(shadowOf(gallery).nextStartedActivity)
    }
}
