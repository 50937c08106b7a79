package com.elvalia.fontslib.preferences

import ac.a_2

import com.elvalia.fontslib.db.SavedFontDatabase

import font.FontRequest

import qb.h_2

class FontMarketPreferences(private val savedFontDatabase: SavedFontDatabase) {
    /**
     * Emits an empty list first, then each list of saved font ids as the database reports it.
     */
    fun fetchSavedFontIds(emitter: h_2<List<String>>) {
        // Start with an empty list before the saved fonts are loaded
        emitter.c(arrayListOf())
        val savedFonts = savedFontDatabase
            .savedFontDao()
            .getSavedFonts()
        io.reactivex.internal.operators.flowable.g_2(savedFonts, MappingFunction { list ->
            (list as List<FontRequest>).map { it.fontId }
        }).f(a_2.c)
            .c {
                emitter.c(it as List<String>)
            }
    }
}
