/*
 * Checks the two lookups that feed the screens. Utils.sections turns each entry of the galleries
 * array into a titled section with a cover URI. Utils.getListaByGalery maps galeria0 to galeria6
 * to forty picture names each.
 */
package com.zalnefen.frasesjoker.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun sectionsTurnTheGalleriesArrayIntoSevenSectionsWithTheirCovers() {
        val context = RuntimeEnvironment.getApplication()
        val titles = context.resources.getStringArray(com.zalnefen.frasesjoker.R.array.galleries).toList()

        val sections = Utils.sections(context)

        assertEquals(7, sections.size)
        assertEquals(titles, sections.map { it.title })
        assertEquals((0..6).map { "file:///android_asset/section_pics/gallery$it.jpg" }, sections.map { it.imagePath })
        // Each cover is an asset that Picasso can open.
        for (i in 0..6) context.assets.open("section_pics/gallery$i.jpg").close()
    }

    @Test
    fun eachGaleriaKeyGivesItsFortyPicturesAndOtherNamesGiveNull() {
        for (n in 0..6) {
            val lista = Utils.getListaByGalery("galeria$n")!!
            // Section n holds image(40n) to image(40n+39); for n = 2 that is image80 to image119.
            assertEquals((40 * n until 40 * n + 40).map { "image$it" }, lista.toList())
        }
        // An index past 6, another prefix and null all give null, and a null list makes
        // GalleryActivity finish.
        assertNull(Utils.getListaByGalery("galeria7"))
        assertNull(Utils.getListaByGalery("gallery0"))
        assertNull(Utils.getListaByGalery(null))
    }
}
