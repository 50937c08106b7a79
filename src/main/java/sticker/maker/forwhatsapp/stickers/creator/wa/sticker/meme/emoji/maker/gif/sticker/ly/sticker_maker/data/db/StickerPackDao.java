/*
 * Declares the data-access operations for sticker packs, keyed by the pack's text identifier. Add,
 * update, delete, incrementDataVersion and select take a trailing continuation argument and return
 * Object. getStickerPackByIdentifier returns a LiveData, selectAll returns a plain List, and
 * getAllStickerPacks returns a g_2 of lists.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import androidx.lifecycle.LiveData;

import bc.o_2;

import java.util.List;

import kotlin.coroutines.c_2;

import qb.g_2;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.StickerPack;

public interface StickerPackDao {
    Object addStickerPack(StickerPack stickerPack, c_2<? super o_2> continuation);

    Object deleteStickerPack(StickerPack stickerPack, c_2<? super o_2> continuation);

    g_2<List<StickerPack>> getAllStickerPacks();

    LiveData<StickerPack> getStickerPackByIdentifier(String identifier);

    Object incrementDataVersion(String identifier, int version, c_2<? super o_2> continuation);

    Object select(String identifier, c_2<? super StickerPack> continuation);

    List<StickerPack> selectAll();

    Object updateStickerPack(StickerPack stickerPack, c_2<? super o_2> continuation);
}
