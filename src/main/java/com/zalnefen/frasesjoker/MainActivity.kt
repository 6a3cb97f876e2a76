package com.zalnefen.frasesjoker

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnefen.frasesjoker.adapters.SectionsAdapter
import com.zalnefen.frasesjoker.utils.Utils

/** The start screen: one item a picture section; a tap opens that section's gallery. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SectionsAdapter(this, Utils.sections(this), R.layout.item_section)
    }
}
