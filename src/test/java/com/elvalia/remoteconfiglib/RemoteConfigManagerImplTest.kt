/*
 * Checks that RemoteConfigManagerImpl answers from in-app defaults until the server template holds
 * values, and that published values then override them while unpublished keys keep their defaults.
 * FirebaseRemoteConfig.serverTemplate is a static map shared by all tests, so it is cleared before
 * the first sync and again at the end. Each synced() call builds a new manager and waits until it
 * reports COMPLETED, so every set of assertions reads a finished sync.
 */
package com.elvalia.remoteconfiglib

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remoteconfig.RemoteConfigDefaults

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerImplTest {
    /**
     * The target type for getObject; its fields match the keys of the published JSON.
     */
    data class Banner(val enabled: Boolean, val unit: String)

    // Built as the application builds it: in-app defaults, default fetch type.
    private fun synced(): RemoteConfigManagerImpl {
        val defaults = RemoteConfigDefaults()
        defaults.defaultValues.putAll(arrayOf<Pair<String, Any>>("inter_period" to 30L, "primary_category_id" to "1"))
        val config = RemoteConfigManagerImpl(RuntimeEnvironment.getApplication(), defaults, RemoteConfigFetchType.DEFAULT, null)
        /**
         * Waits up to 5 s for the first COMPLETED status; withTimeout throws otherwise.
         */
        runBlocking { withTimeout(5_000) { config.observeSyncStatus().first { it == SyncStatus.COMPLETED } } }
        return config
    }

    @Test
    fun defaultsUntilTheServerPublishesThenFetchedValues() {
        FirebaseRemoteConfig.serverTemplate.clear()
        val beforePublish = synced()
        assertEquals(30L, beforePublish.getLong("inter_period"))
        // A key with no default and no server value reads as 0.
        assertEquals(0L, beforePublish.getLong("force_update_min_version"))
        assertEquals("1", beforePublish.getString("primary_category_id"))
        // With no value at all, getObject returns null rather than an empty Banner.
        assertNull(beforePublish.getObject(Banner::class.java, "ad_config_v6"))

        FirebaseRemoteConfig.serverTemplate["force_update_min_version"] = "120"
        // The server holds strings: "120" must be read back as the Long 120, and the JSON must be
        // parsed into a Banner.
        FirebaseRemoteConfig.serverTemplate["ad_config_v6"] = """{"enabled":true,"unit":"home"}"""
        val fetched = synced()
        assertEquals(120L, fetched.getLong("force_update_min_version"))
        // inter_period was never published, so it keeps its default of 30.
        assertEquals(30L, fetched.getLong("inter_period"))
        assertEquals(Banner(true, "home"), fetched.getObject(Banner::class.java, "ad_config_v6"))
        FirebaseRemoteConfig.serverTemplate.clear()
    }
}
