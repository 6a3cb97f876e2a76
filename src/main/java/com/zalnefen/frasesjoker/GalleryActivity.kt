/*
 * Turns the section index from the intent into that section's picture names and shows them three
 * to a row. A tap hands the whole name list and the tapped position to PictureActivity. A section
 * with no list closes the screen before any layout is set.
 */
package com.zalnefen.frasesjoker

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnefen.frasesjoker.adapters.GalleryAdapter
import com.zalnefen.frasesjoker.utils.Utils

/** A section's pictures in a grid, reached by the action com.zalnefen.frasesjoker.GALERIA. */
class GalleryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // "imagenes" holds the tapped section's index; a missing or unknown one has no pictures.
        val imagenes = Utils.getListaByGalery("galeria" + intent.getIntExtra("imagenes", -1))
        // Finishing before setContentView means a missing extra (-1) or an index such as 7 never
        // inflates the grid, and the return stops the rest of onCreate.
        if (imagenes == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_list)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        val adapter = GalleryAdapter(imagenes, R.layout.item_picture)
        adapter.setClickListener(object : GalleryAdapter.ItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A click on a holder that is not bound to a row reports NO_POSITION (-1), which
                // is no picture, so the tap is dropped.
                if (position == RecyclerView.NO_POSITION) return
                startActivity(Intent(this@GalleryActivity, PictureActivity::class.java)
                    .putExtra("imagenes", imagenes)
                    .putExtra("position", position))
            }
        })
        recyclerView.adapter = adapter
    }
}
