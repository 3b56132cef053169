// Stand-in for the VPN engine's permission contract (no served package): asks Android for the VPN
// permission; already granted answers true at once.
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.VpnService
import androidx.activity.result.contract.ActivityResultContract

class StartServiceContract : ActivityResultContract<Void?, Boolean>() {
    override fun createIntent(context: Context, input: Void?): Intent = VpnService.prepare(context)!!

    override fun getSynchronousResult(context: Context, input: Void?) =
        if (VpnService.prepare(context) == null) SynchronousResult(true) else null

    override fun parseResult(resultCode: Int, intent: Intent?) = resultCode == Activity.RESULT_OK
}
