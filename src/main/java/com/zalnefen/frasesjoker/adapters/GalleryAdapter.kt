/*
 * Shows a list of image names as pictures in a RecyclerView and reports taps back to a listener.
 * Each row is inflated from the layout id given to the constructor, and each name is loaded with
 * Picasso from the app's assets as <name>.jpg. The listener is optional and can be set at any
 * time; taps that happen before it is set are ignored.
 */
package com.zalnefen.frasesjoker.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalnefen.frasesjoker.R
import com.zalnefen.frasesjoker.utils.Utils
import com.squareup.picasso.Picasso

class GalleryAdapter(private val imagenes: Array<String>, private val layoutId: Int)
    : RecyclerView.Adapter<GalleryAdapter.ViewHolder>()  {

    /**
     * Read on every tap, so a listener set after the list is shown still receives later taps.
     */
    private var mClickListener: ItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageName: String = imagenes[position]
        holder.bind(imageName)
    }

    override fun getItemCount(): Int {
        return imagenes.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * Looked up once per holder and reused on every rebind, so the inflated layout must
         * contain an AppCompatImageView with the id picture_view.
         */
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.picture_view)

        fun bind(imageName: String) {
            Picasso.get()
                .load("${Utils.ASSETS_DIRECTORY}$imageName.jpg")
                .into(imageView)
        }

        /**
         * Passes the holder's current adapter position, which can be RecyclerView.NO_POSITION
         * while the item is being removed.
         */
        override fun onClick(view: View?) {
            if (mClickListener != null) mClickListener!!.onItemClick(view, adapterPosition)
        }

        init {
            itemView.setOnClickListener(this)
        }
    }


    // implement this method to respond to click events
    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int) {}
    }

    // allows clicks events to be caught
    fun setClickListener(itemClickListener: ItemClickListener) {
        mClickListener = itemClickListener
    }
}
