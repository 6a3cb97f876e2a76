/*
 * Checks that MyDialogs.buildDialog leaves out a button whose text is null, both in the overload
 * that takes resource ids and in the one that takes strings. Each call gives text to one button
 * only, shows the dialog and reads both buttons' visibility.
 */
package com.zalnefen.frasesjoker.utils

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import com.zalnefen.frasesjoker.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyDialogsTest {

    @Test
    fun aButtonWithoutTextIsLeftOutInBothOverloads() {
        val context = RuntimeEnvironment.getApplication()
        // The app theme is set on the bare application context before any dialog is built on it.
        context.setTheme(R.style.AppTheme)

        val fromIds = MyDialogs.buildDialog(context, null, null, R.string.rate_yes, null, null, null, null, null).show()
        assertEquals(context.getString(R.string.rate_yes), fromIds.getButton(BUTTON_POSITIVE).text)
        assertEquals(View.GONE, fromIds.getButton(BUTTON_NEGATIVE).visibility)

        // Passing "No" as a String picks the string overload; its positive text is null, so that
        // button is GONE while the negative shows.
        val fromStrings = MyDialogs.buildDialog(context, null, null, null, "No", null, null, null, null).show()
        assertEquals(View.GONE, fromStrings.getButton(BUTTON_POSITIVE).visibility)
        assertEquals(View.VISIBLE, fromStrings.getButton(BUTTON_NEGATIVE).visibility)
    }
}
