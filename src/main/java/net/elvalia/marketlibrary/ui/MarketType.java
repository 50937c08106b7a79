/*
 * Two kinds of market content: fonts or stickers.
 */
package net.elvalia.marketlibrary.ui;

public enum MarketType {
    FONTS,
    STICKER
}
