/*
 * Reads the picture names and start position from the intent, pages through them with a
 * ViewAdapter, and shares whichever page is current. Both fields are set in onCreate and read
 * again by the share action, so the menu depends on onCreate having run.
 */
package com.zalnefen.frasesjoker

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.zalnefen.frasesjoker.adapters.PicturesAdapter
import com.zalnefen.frasesjoker.adapters.ViewAdapter
import com.zalnefen.frasesjoker.utils.Utils

/** A section's pictures one at a time, opened at the tapped one, to swipe and share. */
class PictureActivity : AppCompatActivity() {

    private lateinit var imagenes: Array<String>
    private lateinit var viewAdapter: ViewAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture)

        // The !! makes a start without the imagenes extra fail here; GalleryActivity supplies it.
        imagenes = intent.getStringArrayExtra("imagenes")!!
        viewAdapter = findViewById(R.id.view_adapter)
        viewAdapter.adapter = PicturesAdapter(imagenes)
        // A missing position opens the first picture.
        viewAdapter.currentItem = intent.getIntExtra("position", 0)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.picture, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.share) return super.onOptionsItemSelected(item)
        // Names carry no extension, so the page image86 is shared as image86.jpg, the asset name
        // that PicturesProvider later opens.
        Utils.sharePicture(this, imagenes[viewAdapter.currentItem] + ".jpg")
        return true
    }
}
