/*
 * Each overridden drawing call records its op code and coordinates, then forwards to Path. Path is
 * not Serializable, so Java serialization stores only the recorded list. On reading, Path's
 * no-argument constructor leaves the native path empty, and readObject replays the list through
 * the superclass calls. Only the four recorded calls and reset are tracked; other Path calls such
 * as addRect change the shape but are not recorded. For example, moveTo(1,2) then lineTo(3,4)
 * records [0,1,2] and [1,3,4].
 */
package com.elvalia.selectionlib.data.draw

import android.graphics.Path
import java.io.ObjectInputStream
import java.io.Serializable

/**
 * A Path that records its moveTo / lineTo / quadTo / close calls so it survives a Bundle or a
 * Parcel: the recorded calls are serialized and replayed on reading.
 */
class SerializablePath() : Path(), Serializable {

    /** Each entry: op code, then its coordinates. */
    private val actions = ArrayList<FloatArray>()

    /**
     * Copies through set, so the new path gets its own arrays.
     */
    constructor(src: SerializablePath) : this() {
        set(src)
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(floatArrayOf(MOVE, x, y))
        super.moveTo(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(floatArrayOf(LINE, x, y))
        super.lineTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(floatArrayOf(QUAD, x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    override fun close() {
        actions.add(floatArrayOf(CLOSE))
        super.close()
    }

    /**
     * Clears the record as well, so a reset path serializes as empty.
     */
    override fun reset() {
        actions.clear()
        super.reset()
    }

    /** Copies [src]'s recorded calls when it is a SerializablePath; a plain Path is not recorded. */
    override fun set(src: Path) {
        actions.clear()
        super.set(src)
        // Each array is copied, so later changes to either path's record do not reach the other.
        if (src is SerializablePath) actions.addAll(src.actions.map { it.copyOf() })
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // defaultReadObject restores actions first; only after that can replay rebuild the shape.
        replay()
    }

    private fun replay() {
        // Superclass calls are used so that replaying does not record the actions a second time.
        super.reset()
        for (action in actions) {
            when (action[0]) {
                MOVE -> super.moveTo(action[1], action[2])
                LINE -> super.lineTo(action[1], action[2])
                QUAD -> super.quadTo(action[1], action[2], action[3], action[4])
                else -> super.close()
            }
        }
    }

    private companion object {
        /**
         * Fixed at 1 so that a stream written by this class is accepted when it is read back.
         */
        private const val serialVersionUID = 1L
        const val MOVE = 0f
        const val LINE = 1f
        const val QUAD = 2f
        const val CLOSE = 3f
    }
}
