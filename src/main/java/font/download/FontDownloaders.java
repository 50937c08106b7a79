/*
 * Holds the font downloaders. The Context constructor keeps the context in store and lists three
 * downloaders in a fixed order: PrimaryFontDownloader, then FontDownloadManager, then
 * RemoteFontDownloader. The no-argument constructor puts an empty LinkedHashMap in store and
 * leaves downloaders null.
 */
package font.download;

import android.content.Context;

import app.fonts.download.FontDownloadManager;
import app.fonts.primary.PrimaryFontDownloader;

import com.elvalia.fontslib.downloader.remote.RemoteFontDownloader;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class FontDownloaders {

    public ArrayList<FontDownloader> downloaders;

    public final Object store;

    public FontDownloaders(Context context) {
        store = context;
        ArrayList<FontDownloader> arrayList = new ArrayList<>();
        arrayList.add(new PrimaryFontDownloader(context));
        arrayList.add(new FontDownloadManager(context));
        arrayList.add(new RemoteFontDownloader(context));
        downloaders = arrayList;
    }

    public FontDownloaders() {
        store = new LinkedHashMap();
    }
}
