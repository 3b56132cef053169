// Stand-in for Firebase's initialise call under the name StartSpace uses (see a_2.kt).
package f8

import android.content.Context

object b_2 {
    fun a(instance: a_2, context: Context) {
        instance.context = context.applicationContext
    }
}
