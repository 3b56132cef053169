/*
 * Values written to MainActivity.speedMode; the exit button sets NormalForce.
 */
package com.altevio.fast

enum class SpeedMode {
    Normal, NormalForce
}
