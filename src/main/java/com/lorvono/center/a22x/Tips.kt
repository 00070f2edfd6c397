package com.lorvono.center.a22x

import android.content.Context
import android.widget.Toast
import com.ralbenex.hti.module.basic2.util.language.getStringByLocale

/** The tip on screen, kept so that the next tip or [tipsClose] can take it away. */
private var tipsToast: Toast? = null

/** Shows [text] as a long tip, replacing the tip on screen. */
fun tips(context: Context, text: String) {
    tipsToast?.cancel()
    tipsToast = Toast.makeText(context.applicationContext, text, Toast.LENGTH_LONG).also { it.show() }
}

/** Shows the string [id], in the app's language, as a long tip. */
fun tips(context: Context, id: Int) = tips(context, getStringByLocale(context, id))

/** Hides the tip on screen, if any. */
fun tipsClose(context: Context) {
    tipsToast?.cancel()
    tipsToast = null
}

/** A short toast of the string [id] in the app's language. */
fun tipsByToast(context: Context, id: Int) {
    Toast.makeText(context.applicationContext, getStringByLocale(context, id), Toast.LENGTH_SHORT).show()
}
