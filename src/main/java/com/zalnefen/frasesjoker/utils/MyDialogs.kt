/*
 * Builds Material alert dialogs from optional parts, in two overloads: one takes string resource
 * ids and the other takes plain strings. Every null argument skips its setter, so the builder
 * keeps its default for that part, and each button is added only when its text is given. The
 * builder is returned without being shown, so the caller must call show() or create() on it.
 */
package com.zalnefen.frasesjoker.utils

import android.content.Context
import android.content.DialogInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object MyDialogs {

    /**
     * A listener passed without its button text is dropped, while a button text with a null
     * listener gives a button that only dismisses the dialog.
     */
    fun buildDialog(
        context: Context,
        title: Int?,
        message: Int?,
        positiveText: Int?,
        negativeText: Int?,
        icon: Int?,
        isCancelable: Boolean?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?
    ): MaterialAlertDialogBuilder {

        val dialog = MaterialAlertDialogBuilder(context)

        if (isCancelable != null) dialog.setCancelable(isCancelable)

        if (message != null) dialog.setMessage(message)

        if (icon != null) dialog.setIcon(icon)

        if (title != null) dialog.setTitle(title)

        if (positiveText != null)
            dialog.setPositiveButton(positiveText, positiveListener)

        if (negativeText != null)
            dialog.setNegativeButton(negativeText, negativeListener)

        return dialog

    }

    /**
     * A call that passes a bare null for all four text arguments matches both overloads and will
     * not compile, so at least one of them must be typed.
     */
    fun buildDialog(
        context: Context,
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        icon: Int?,
        isCancelable: Boolean?,
        positiveListener: DialogInterface.OnClickListener?,
        negativeListener: DialogInterface.OnClickListener?

    ): MaterialAlertDialogBuilder {

        val dialog = MaterialAlertDialogBuilder(context)

        if (isCancelable != null) dialog.setCancelable(isCancelable)

        if (message != null) dialog.setMessage(message)

        if (icon != null) dialog.setIcon(icon)

        if (title != null) dialog.setTitle(title)

        if (positiveText != null)
            dialog.setPositiveButton(positiveText, positiveListener)

        if (negativeText != null)
            dialog.setNegativeButton(negativeText, negativeListener)

        return dialog

    }

}
