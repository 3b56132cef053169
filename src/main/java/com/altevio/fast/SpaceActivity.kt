package com.altevio.fast

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The start ad: loads slotA, shows it and closes once it is done, at once when there is none.
 */
class SpaceActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SpaceApplication.slotA.load {
            SpaceApplication.slotA.show(this) { finish() }
        }
    }
}
