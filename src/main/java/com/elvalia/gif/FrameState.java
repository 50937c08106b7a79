/*
 * A plain enum; INITIALIZE has ordinal 0 and UPDATE has ordinal 1.
 */
package com.elvalia.gif;

/** What a frame update carries: the frame bitmap (first) or the next frame's pixels. */
public enum FrameState {
    INITIALIZE,
    UPDATE
}
