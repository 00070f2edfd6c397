package com.ralbenex.hti.module.basic2.extensions

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Adds the buttons of a tips dialog to [builder]. */
class AlertTipsBuilder(val builder: AlertDialog.Builder) {

    /** A cancel button that only closes the dialog. */
    fun cancelButton() {
        builder.setNegativeButton(android.R.string.cancel, null)
    }

    /** An OK button that closes the dialog and runs [block]. */
    fun okButton(block: () -> Unit) {
        builder.setPositiveButton(android.R.string.ok) { _, _ -> block() }
    }
}

/** Shows [message] with cancel and OK; OK runs [onOk]. */
fun alertTips(context: Context, message: String, onOk: () -> Unit) {
    val builder = AlertDialog.Builder(context).setMessage(message)
    AlertTipsBuilder(builder).apply {
        cancelButton()
        okButton(onOk)
    }
    builder.show()
}
