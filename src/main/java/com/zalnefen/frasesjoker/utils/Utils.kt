/*
 * Holds app-wide helpers: the asset URI prefix, a store link for this package, the section list
 * built from string resources, image sharing through a content URI, and the fixed image names of
 * each gallery. Both the section list and the gallery names follow a numbering scheme. Section i
 * takes its cover from section_pics/gallery<i>.jpg under the assets, and gallery key galeriaN
 * holds the names image(40N) to image(40N+39). GalleryAdapter turns each name into an asset URI by
 * putting ASSETS_DIRECTORY in front and .jpg after it.
 */
package com.zalnefen.frasesjoker.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zalnefen.frasesjoker.R
import com.zalnefen.frasesjoker.models.Section

object Utils {

    /**
     * Store page prefix; apkAPKLIS appends the package name to it with no separator, so the prefix
     * must keep its trailing slash.
     */
    private const val APKLIS = "https://www.apklis.cu/application/"

    /**
     * URI prefix that Android maps to the APK's assets folder; names appended to it are paths
     * relative to that folder, so it must end with a slash.
     */
    const val ASSETS_DIRECTORY: String = "file:///android_asset/"

    /**
     * Returns the prefix followed by the running app's package name, so a build with a different
     * application id links to the page for that id.
     */
    fun apkAPKLIS(context: Context): String {
        return APKLIS + context.packageName
    }

    /**
     * Returns a new list on each call, with one Section per entry of R.array.galleries in array
     * order; an empty array gives an empty list.
     */
    fun sections(context: Context): ArrayList<Section> {
        val sectionsList: ArrayList<Section> = ArrayList()

        // Read through the context's resources, so the titles follow the device's current locale
        // when localized arrays exist.
        val array = context.resources.getStringArray(R.array.galleries)

        for ((i, value) in array.withIndex()) {
            sectionsList.add(Section(value, "", "${ASSETS_DIRECTORY}section_pics/gallery${i}.jpg"))
        }

        return sectionsList
    }

    /**
     * Sends the picture as a content URI under the authority com.zalnefen.frasesjoker. fileName
     * is appended without escaping, so it must be a plain name that the provider for that
     * authority can resolve. No chooser is used; if no app handles ACTION_SEND, startActivity
     * throws ActivityNotFoundException.
     */
    fun sharePicture(context: Context, fileName: String) {
        context.startActivity(Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://com.zalnefen.frasesjoker/$fileName"))
        )
    }

    /**
     * Maps a gallery key to the names of its pictures, without extension or folder, since
     * GalleryAdapter adds both. The seven keys galeria0 to galeria6 each return 40 names, and key
     * galeriaN starts at image(40N), so galeria3 gives image120 through image159. Matching is
     * exact and case-sensitive: Galeria3, galeria7 and a null key all return null. A new gallery
     * needs its own branch here, following the same numbering, and matching image files in the
     * assets.
     */
    fun getListaByGalery(galery: String?): Array<String>? {
        // A null key skips the when and yields null, so callers must handle null both for a
        // missing gallery and for an unknown one.
        return if (galery != null) {
            // Each branch builds a fresh array on every call, so a caller may change the returned
            // array without affecting later calls.
            when (galery) {
                "galeria0" -> arrayOf(
                    "image0",
                    "image1",
                    "image2",
                    "image3",
                    "image4",
                    "image5",
                    "image6",
                    "image7",
                    "image8",
                    "image9",
                    "image10",
                    "image11",
                    "image12",
                    "image13",
                    "image14",
                    "image15",
                    "image16",
                    "image17",
                    "image18",
                    "image19",
                    "image20",
                    "image21",
                    "image22",
                    "image23",
                    "image24",
                    "image25",
                    "image26",
                    "image27",
                    "image28",
                    "image29",
                    "image30",
                    "image31",
                    "image32",
                    "image33",
                    "image34",
                    "image35",
                    "image36",
                    "image37",
                    "image38",
                    "image39"
                )
                "galeria1" -> arrayOf(
                    "image40",
                    "image41",
                    "image42",
                    "image43",
                    "image44",
                    "image45",
                    "image46",
                    "image47",
                    "image48",
                    "image49",
                    "image50",
                    "image51",
                    "image52",
                    "image53",
                    "image54",
                    "image55",
                    "image56",
                    "image57",
                    "image58",
                    "image59",
                    "image60",
                    "image61",
                    "image62",
                    "image63",
                    "image64",
                    "image65",
                    "image66",
                    "image67",
                    "image68",
                    "image69",
                    "image70",
                    "image71",
                    "image72",
                    "image73",
                    "image74",
                    "image75",
                    "image76",
                    "image77",
                    "image78",
                    "image79"
                )
                "galeria2" -> arrayOf(
                    "image80",
                    "image81",
                    "image82",
                    "image83",
                    "image84",
                    "image85",
                    "image86",
                    "image87",
                    "image88",
                    "image89",
                    "image90",
                    "image91",
                    "image92",
                    "image93",
                    "image94",
                    "image95",
                    "image96",
                    "image97",
                    "image98",
                    "image99",
                    "image100",
                    "image101",
                    "image102",
                    "image103",
                    "image104",
                    "image105",
                    "image106",
                    "image107",
                    "image108",
                    "image109",
                    "image110",
                    "image111",
                    "image112",
                    "image113",
                    "image114",
                    "image115",
                    "image116",
                    "image117",
                    "image118",
                    "image119"
                )
                "galeria3" -> arrayOf(
                    "image120",
                    "image121",
                    "image122",
                    "image123",
                    "image124",
                    "image125",
                    "image126",
                    "image127",
                    "image128",
                    "image129",
                    "image130",
                    "image131",
                    "image132",
                    "image133",
                    "image134",
                    "image135",
                    "image136",
                    "image137",
                    "image138",
                    "image139",
                    "image140",
                    "image141",
                    "image142",
                    "image143",
                    "image144",
                    "image145",
                    "image146",
                    "image147",
                    "image148",
                    "image149",
                    "image150",
                    "image151",
                    "image152",
                    "image153",
                    "image154",
                    "image155",
                    "image156",
                    "image157",
                    "image158",
                    "image159"
                )
                "galeria4" -> arrayOf(
                    "image160",
                    "image161",
                    "image162",
                    "image163",
                    "image164",
                    "image165",
                    "image166",
                    "image167",
                    "image168",
                    "image169",
                    "image170",
                    "image171",
                    "image172",
                    "image173",
                    "image174",
                    "image175",
                    "image176",
                    "image177",
                    "image178",
                    "image179",
                    "image180",
                    "image181",
                    "image182",
                    "image183",
                    "image184",
                    "image185",
                    "image186",
                    "image187",
                    "image188",
                    "image189",
                    "image190",
                    "image191",
                    "image192",
                    "image193",
                    "image194",
                    "image195",
                    "image196",
                    "image197",
                    "image198",
                    "image199"
                )
                "galeria5" -> arrayOf(
                    "image200",
                    "image201",
                    "image202",
                    "image203",
                    "image204",
                    "image205",
                    "image206",
                    "image207",
                    "image208",
                    "image209",
                    "image210",
                    "image211",
                    "image212",
                    "image213",
                    "image214",
                    "image215",
                    "image216",
                    "image217",
                    "image218",
                    "image219",
                    "image220",
                    "image221",
                    "image222",
                    "image223",
                    "image224",
                    "image225",
                    "image226",
                    "image227",
                    "image228",
                    "image229",
                    "image230",
                    "image231",
                    "image232",
                    "image233",
                    "image234",
                    "image235",
                    "image236",
                    "image237",
                    "image238",
                    "image239"
                )
                "galeria6" -> arrayOf(
                    "image240",
                    "image241",
                    "image242",
                    "image243",
                    "image244",
                    "image245",
                    "image246",
                    "image247",
                    "image248",
                    "image249",
                    "image250",
                    "image251",
                    "image252",
                    "image253",
                    "image254",
                    "image255",
                    "image256",
                    "image257",
                    "image258",
                    "image259",
                    "image260",
                    "image261",
                    "image262",
                    "image263",
                    "image264",
                    "image265",
                    "image266",
                    "image267",
                    "image268",
                    "image269",
                    "image270",
                    "image271",
                    "image272",
                    "image273",
                    "image274",
                    "image275",
                    "image276",
                    "image277",
                    "image278",
                    "image279"
                )
                else -> null
            }
        } else {
            // This gives the same result as the else branch does for an unrecognized key.
            null
        }
    }

}
