/*
 * Creates each pager page as a fresh image view and starts Picasso loading the named asset into
 * it. That same view is returned as the page key, which isViewFromObject compares by identity and
 * destroyItem removes from the container.
 */
package com.zalnefen.frasesjoker.adapters

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import com.squareup.picasso.Picasso
import com.zalnefen.frasesjoker.utils.Utils

/**
 * One page per entry of imagenes, an asset file name without extension, as in GalleryAdapter.
 */
class PicturesAdapter(private val imagenes: Array<String>) : PagerAdapter() {

    override fun getCount(): Int {
        return imagenes.size
    }

    override fun isViewFromObject(view: View, item: Any): Boolean {
        return view === item
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = AppCompatImageView(container.context)
        container.addView(imageView)
        Picasso.get()
            .load("${Utils.ASSETS_DIRECTORY}${imagenes[position]}.jpg")
            .into(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
