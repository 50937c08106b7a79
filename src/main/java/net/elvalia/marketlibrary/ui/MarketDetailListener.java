/*
 * Callback pair for a MarketDetailModel item: one on selection, one on download.
 */
package net.elvalia.marketlibrary.ui;

import net.elvalia.marketlibrary.ui.model.MarketDetailModel;

public interface MarketDetailListener {

    void onItemSelected(MarketDetailModel marketDetailItem);

    void onItemDownload(MarketDetailModel marketDetailItem);


}
