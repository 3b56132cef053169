// Stand-in for the Firebase entry point under the name StartSpace uses (not served here): the
// instance that the set-up calls are handed. It keeps the context it was initialised with.
package f8

import android.content.Context

object a_2 {
    val a = this
    var context: Context? = null
}
