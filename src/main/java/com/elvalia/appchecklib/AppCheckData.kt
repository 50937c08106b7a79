/*
 * Holds one set of app-check values, most of them nullable; identifier is the only required field.
 * Equality, hashing and the text form are written by hand over all nine fields, so that two
 * instances with the same values count as equal.
 */
package com.elvalia.appchecklib

internal class AppCheckData constructor(
    val country: String?,
    val region: String?,
    val countryLatitude: Double?,
    val countryLongitude: Double?,
    val isUserReviewer: Boolean?,
    val forceUpdate: Boolean?,
    val identifier: String,
    val updatedAt: Long?,
    val versionCode: Int?,
) {

    /**
     * Combines the fields in declaration order with the multiplier 31, and a null field adds 0.
     * For example, if only country is set, the result is country.hashCode() multiplied by 31 eight
     * times, overflowing as Int.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (countryLatitude?.hashCode() ?: 0)
        result = 31 * result + (countryLongitude?.hashCode() ?: 0)
        result = 31 * result + (isUserReviewer?.hashCode() ?: 0)
        result = 31 * result + (forceUpdate?.hashCode() ?: 0)
        result = 31 * result + identifier.hashCode()
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (versionCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Compares the same nine fields that hashCode uses, so equal objects always hash alike; two
     * instances that differ only in updatedAt are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppCheckData) return false

        if (country != other.country) return false
        if (region != other.region) return false
        if (countryLatitude != other.countryLatitude) return false
        if (countryLongitude != other.countryLongitude) return false
        if (isUserReviewer != other.isUserReviewer) return false
        if (forceUpdate != other.forceUpdate) return false
        if (identifier != other.identifier) return false
        if (updatedAt != other.updatedAt) return false
        if (versionCode != other.versionCode) return false

        return true
    }

    /**
     * Prints every field, and a null value shows as the text null.
     */
    override fun toString(): String {
        return "AppCheckData(country=$country, region=$region, countryLatitude=$countryLatitude, countryLongitude=$countryLongitude, isUserReviewer=$isUserReviewer, forceUpdate=$forceUpdate, identifier=$identifier, updatedAt=$updatedAt, versionCode=$versionCode)"
    }
}
