/*
 * Declares the Room database whose one DAO serves saved fonts.
 */
package com.elvalia.fontslib.db;

import androidx.room.RoomDatabase;

import font.SavedFontDao;

public abstract class SavedFontDatabase extends RoomDatabase {
    public abstract SavedFontDao savedFontDao();
}
