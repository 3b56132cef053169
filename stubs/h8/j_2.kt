// Stand-in for Firebase Remote Config's settings and their builder, under the names StartSpace
// uses (see f8/a_2.kt).
package h8

class j_2(val minimumFetchIntervalInSeconds: Long) {
    class b_2 {
        var minimumFetchIntervalInSeconds = 0L
            private set

        fun d(seconds: Long) = apply { minimumFetchIntervalInSeconds = seconds }
    }
}
