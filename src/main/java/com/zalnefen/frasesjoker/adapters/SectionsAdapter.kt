/*
 * Lists gallery sections, each row showing a title and a cover picture, and opens another screen
 * when a row is tapped. The tap sends an implicit intent with the action
 * com.zalnefen.frasesjoker.GALERIA and the tapped row's index as the int extra imagenes. The
 * activity that answers is chosen by its intent filter. Rows are inflated from the layout id
 * passed in, which must hold title_view and picture_view.
 */
package com.zalnefen.frasesjoker.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalnefen.frasesjoker.R
import com.zalnefen.frasesjoker.models.Section
import com.squareup.picasso.Picasso

class SectionsAdapter(private val context: Context, private val sections: ArrayList<Section>, private val layoutId: Int)
    : RecyclerView.Adapter<SectionsAdapter.ViewHolder>()  {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(layoutInflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val section: Section = sections[position]
        holder.bind(section)

        // A new listener is set on every bind and captures the position at bind time, so the extra
        // holds that position even if the list changes afterwards.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent("com.zalnefen.frasesjoker.GALERIA")
                intent.putExtra("imagenes", position)
                context.startActivity(intent)
            }
        })

    }

    override fun getItemCount(): Int {
        return sections.size
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: AppCompatTextView = itemView.findViewById(R.id.title_view)
        private val imageView: AppCompatImageView = itemView.findViewById(R.id.picture_view)

        fun bind(section: Section) {
            titleView.text = section.title
            Picasso.get()
                .load(section.imagePath)
                .into(imageView)
        }
    }
}
