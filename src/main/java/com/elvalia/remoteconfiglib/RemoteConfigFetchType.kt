/*
 * Only DEFAULT exists, so every remote config setup uses that fetch behavior.
 */
package com.elvalia.remoteconfiglib

/** How remote config values are fetched: DEFAULT fetches at start and follows realtime updates. */
enum class RemoteConfigFetchType {
    DEFAULT
}
