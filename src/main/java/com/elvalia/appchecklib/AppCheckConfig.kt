package com.elvalia.appchecklib

/**
 * @param baseUrl where the app configs are fetched from: a setting that points at this machine.
 */
class AppCheckConfig constructor(internal val baseUrl: String = "http://localhost:8089/") {

    internal val appId = "YOUR_APP_ID"
    internal val appVersionCode = 100100

    /**
     * Both fields are fixed private values, so every AppCheckConfig instance compares equal and
     * shares one hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCheckConfig) return false

        if (appId != other.appId) return false
        if (appVersionCode != other.appVersionCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + appVersionCode
        return result
    }

    override fun toString(): String {
        return "AppCheckConfig(appID=$appId, appVersionCode=$appVersionCode)"
    }
}
