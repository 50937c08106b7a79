package com.elvalia.canvastext

/**
 * What a canvas text runs when tapped (WeakContainerTask).
 */
interface ViewTask
