/*
 * Declares the data-access operations for single stickers. Add, update and delete take a Sticker
 * and a trailing continuation argument and return Object. The reads return one Sticker by numeric
 * id, a plain List for a pack, or a LiveData list for a pack.
 */
package sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.db;

import androidx.lifecycle.LiveData;

import bc.o_2;

import java.util.List;

import kotlin.coroutines.c_2;

import sticker.maker.forwhatsapp.stickers.creator.wa.sticker.meme.emoji.maker.gif.sticker.ly.sticker_maker.data.sticker.Sticker;

public interface StickerDao {
    Object addSticker(Sticker sticker, c_2<? super o_2> continuation);

    Object deleteSticker(Sticker sticker, c_2<? super o_2> continuation);

    Sticker getStickerById(int id);

    LiveData<List<Sticker>> getStickersByPackId(String packId);

    List<Sticker> selectAllById(String packId);

    Object updateSticker(Sticker sticker, c_2<? super o_2> continuation);
}
