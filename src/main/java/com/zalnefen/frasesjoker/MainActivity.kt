/*
 * Builds the start screen as a single-column list of the sections that Utils.sections reads from
 * resources. Row binding and row taps belong to SectionsAdapter, which gets this activity as its
 * context. The activity itself only sets up the list and the rate menu.
 */
package com.zalnefen.frasesjoker

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnefen.frasesjoker.adapters.SectionsAdapter
import com.zalnefen.frasesjoker.utils.MyDialogs
import com.zalnefen.frasesjoker.utils.Utils

/** The start screen: one item a picture section, a tap opens its gallery; the menu offers the store page. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list)

        val recyclerView: RecyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = SectionsAdapter(this, Utils.sections(this), R.layout.item_section)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items other than rate go to the default handling and return its result; rate is consumed
        // here and returns true.
        if (item.itemId != R.id.rate) return super.onOptionsItemSelected(item)
        // Only the positive button gets a listener: it parses Utils.apkAPKLIS into a Uri and
        // starts an ACTION_VIEW intent, so the page opens in whatever app handles that link. The
        // dialog is built and shown on each tap of the menu item.
        MyDialogs.buildDialog(this, R.string.rate_title, R.string.rate_message, R.string.rate_yes,
            R.string.rate_no, null, true,
            DialogInterface.OnClickListener { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Utils.apkAPKLIS(this))))
            }, null).show()
        return true
    }
}
