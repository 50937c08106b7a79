/*
 * Reads are a live Flowable of every saved font. An insert is a Completable that touches nothing
 * until it is subscribed.
 */
package font

import io.reactivex.Completable
import io.reactivex.Flowable

/**
 * Saved (downloaded) font ids, table saved_font; SavedFontDao_Impl is the Room implementation.
 */
interface SavedFontDao {

    fun getSavedFonts(): Flowable<List<FontRequest>>

    fun insert(fontRequest: FontRequest): Completable
}
