package com.zalnefen.frasesjoker

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the jobs from the app's launcher activity, on its own manifest, resources and assets. */
@RunWith(RobolectricTestRunner::class)
class AppTest {

    companion object {
        /** What the screens ask Picasso to load, in order. */
        val loaded = mutableListOf<String>()
    }

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startTheApp() {
        // Android creates the manifest's providers when the app starts; Robolectric on first use.
        assertNotNull(context.contentResolver.acquireContentProviderClient("com.zalnefen.frasesjoker.com.squareup.picasso"))
        try {
            Picasso.setSingletonInstance(Picasso.Builder(context).requestTransformer { loaded.add(it.uri.toString()); it }.build())
        } catch (alreadySet: IllegalStateException) {
        }
        loaded.clear()
    }

    /** Starts the activity that the manifest resolves the intent to, as Android would. */
    private fun follow(intent: Intent): Activity {
        val name = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
    }

    private fun launch() = follow(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)

    private fun RecyclerView.itemAt(position: Int): RecyclerView.ViewHolder {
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
        assertTrue(loaded.containsAll((0..6).map { "file:///android_asset/section_pics/gallery$it.jpg" }))
    }

    @Test
    fun tappingTheThirdSectionOpensItsFortyPictures() {
        val main = launch()
        main.list().itemAt(2).itemView.performClick()
        loaded.clear()

        val gallery = follow(shadowOf(main).nextStartedActivity)
        assertTrue(gallery is GalleryActivity)
        val list = gallery.list()
        assertEquals(40, list.adapter!!.itemCount)
        list.itemAt(39)
        val pictures = (80..119).map { "file:///android_asset/image$it.jpg" }
        assertTrue(pictures.containsAll(loaded))
        assertTrue(loaded.containsAll(listOf(pictures.first(), pictures.last())))
    }

    @Test
    fun aGalleryWithoutAKnownSectionClosesItself() {
        val intent = Intent("com.zalnefen.frasesjoker.GALERIA").putExtra("imagenes", 7)
        assertTrue(follow(intent).isFinishing)
        assertTrue(follow(Intent("com.zalnefen.frasesjoker.GALERIA")).isFinishing)
    }
}
