package com.elvalia.selectionlib.utils

/**
 * Holds the rotation a text has gathered while it sticks to a snap angle.
 */
class RotationSnapHelper {
    var accumulatedAngle = 0f
}
