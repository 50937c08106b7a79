/*
 * Two activity states: stable, or recently sent to background.
 */
package com.elvalia.adlib;

enum ActivityState {
    STABLE,
    RECENTLY_BACKGROUND
}
