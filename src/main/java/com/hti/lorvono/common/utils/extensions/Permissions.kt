package com.hti.lorvono.common.utils.extensions

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ralbenex.hti.module.basic2.extensions.alertTips

/**
 * Calls [onGranted] once all [permissions] are granted: at once if they already are, otherwise
 * after asking for the missing ones with [hint] shown. With [force], a refusal shows [hint] in a
 * dialog whose OK asks again. The activity must be a FragmentActivity (the answer comes to a
 * headless fragment).
 */
fun ComponentActivity.requestPermissions(
    hint: String,
    permissions: Array<String>,
    force: Boolean = false,
    onGranted: () -> Unit,
) {
    val missing = permissions.filter {
        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
    }
    if (missing.isEmpty()) {
        onGranted()
        return
    }
    Toast.makeText(this, hint, Toast.LENGTH_SHORT).show()
    val fragment = PermissionFragment()
    fragment.onResult = { granted ->
        if (granted) {
            onGranted()
        } else if (force) {
            alertTips(this, hint) { requestPermissions(hint, permissions, force, onGranted) }
        }
    }
    (this as FragmentActivity).supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
    fragment.requestPermissions(missing.toTypedArray(), 1)
}

/** Receives the answer to one permission request, then removes itself. */
internal class PermissionFragment : Fragment() {

    var onResult: ((Boolean) -> Unit)? = null

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        fragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        onResult?.invoke(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
