/*
 * Declares Room queries on the category table plus one read of downloaded market entries, and
 * combines them in a transactional replace that keeps downloaded categories in the table.
 */
package com.elvalia.stickerlibdata.data.db.category

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.elvalia.stickerlibdata.data.db.market.StickerMarketEntity
import io.reactivex.Flowable

@Dao
abstract class StickerCategoryDao {

    /**
     * Emits rows sorted by index and emits again whenever the table changes.
     */
    @Query("SELECT * FROM sticker_category_table ORDER BY sticker_category_index")
    abstract fun getStickerCategories(): Flowable<List<StickerCategoryEntity>>

    @Query("SELECT * FROM sticker_category_table WHERE category_id = :categoryId LIMIT 1")
    abstract fun getCategory(categoryId: String): List<StickerCategoryEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategory(stickerCategory: StickerCategoryEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertCategories(stickerCategories: List<StickerCategoryEntity>)

    @Query("SELECT * FROM sticker_market_table WHERE is_downloaded = 1")
    abstract fun getDownloadedStickerMarketEntities(): List<StickerMarketEntity>

    @Query("SELECT COUNT(*) FROM sticker_category_table")
    abstract fun getCategoryCount(): Int

    @Query("DELETE FROM sticker_category_table")
    abstract fun clearStickerCategories()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertDownloadedMarketCategories(stickerCategories: List<StickerCategoryEntity>)

    /**
     * All steps share one transaction, so readers never see the table empty between the delete and
     * the inserts.
     */
    @Transaction
    open fun clearAndInsertCategories(stickerCategories: List<StickerCategoryEntity>) {
        clearStickerCategories()
        insertCategories(stickerCategories)
        val downloadedCategories = getDownloadedStickerMarketEntities().map {
            it.stickerCategoryEntity
        }
        // These are inserted last with REPLACE, so a downloaded category wins over a fetched one
        // with the same id; for example, fetched a and b plus a downloaded b leaves a and the
        // downloaded b.
        insertDownloadedMarketCategories(downloadedCategories)
    }
}
