/*
 * Pushes saved font ids into a Flowable emitter: first an empty list, then the id lists mapped on
 * the io scheduler from what the saved-font DAO returns.
 */
package com.elvalia.fontslib.preferences

import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers

import com.elvalia.fontslib.db.SavedFontDatabase

import font.FontRequest


class FontMarketPreferences(val savedFontDatabase: SavedFontDatabase) {
    fun fetchSavedFontIds(emitter: FlowableEmitter<List<String>>) {
        // Start with an empty list before the saved fonts are loaded
        emitter.onNext(arrayListOf())
        val savedFonts = savedFontDatabase
            .savedFontDao()
            .getSavedFonts()
        val disposable = savedFonts.map(MappingFunction { list ->
            (list as List<FontRequest>).map { it.fontId }
        }).subscribeOn(Schedulers.io())
            .subscribe({
                emitter.onNext(it as List<String>)
            }, {
                emitter.onError(it)
            })
        // Ties the DAO subscription to the emitter, so cancelling downstream also disposes it.
        emitter.setDisposable(disposable)
    }
}
