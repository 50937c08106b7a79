package com.elvalia.canvastext

/**
 * The host a tap task is run for (CanvasTextHelper).
 */
interface DelayedTask
