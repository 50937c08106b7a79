package com.elvalia.canvastext

/**
 * The modify screen's host for the tap tasks of restored canvas texts.
 */
class CanvasTextHelper : DelayedTask
