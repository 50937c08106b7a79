/*
 * Builds the sticker library's category, collection and market stacks by wiring asset, remote and
 * local data sources into repositories and use cases, and hands out one shared provider per
 * process. Property initializers run top to bottom, so every shared object is declared above the
 * first property that uses it. The database, sticker service, preferences, file downloader and
 * several data sources are single instances shared across the three stacks. getInstance creates
 * the provider lazily under a lock, always from the application context.
 */
package app.drawables

import android.content.Context

import com.elvalia.stickerlibdata.data.asset.category.AssetCategoryDataSource
import com.elvalia.stickerlibdata.data.asset.collection.AssetCollectionDataSource
import com.elvalia.stickerlibdata.data.db.DBServiceLocator
import com.elvalia.stickerlibdata.data.db.category.LocalCategoryDataSource
import com.elvalia.stickerlibdata.data.db.collection.DataReliabilityChecker
import com.elvalia.stickerlibdata.data.db.collection.LocalCollectionDataSource
import com.elvalia.stickerlibdata.data.db.market.LocalMarketDataSource
import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.data.remote.ServiceProvider
import com.elvalia.stickerlibdata.data.remote.StickerService
import com.elvalia.stickerlibdata.data.remote.category.RemoteCategoryDataSource
import com.elvalia.stickerlibdata.data.remote.collection.RemoteCollectionDataSource
import com.elvalia.stickerlibdata.data.remote.market.RemoteMarketDataSource
import com.elvalia.stickerlibdata.domain.StickerCategoryUseCase
import com.elvalia.stickerlibdata.domain.StickerCollectionUsecase
import com.elvalia.stickerlibdata.domain.StickerMarketUsecase
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import com.elvalia.stickerlibdata.repository.collection.CloseableHelper
import com.elvalia.stickerlibdata.repository.collection.StickerCollectionRepository
import com.elvalia.stickerlibdata.repository.collection.downloading.DownloadingCacheController
import com.elvalia.stickerlibdata.repository.collection.fetching.CollectionFetchState
import com.elvalia.stickerlibdata.repository.market.StickerMarketRepository
import com.elvalia.stickerlibdata.repository.market.fetching.FetchingMarketCacheController

import download.FileDownloader

/**
 * A factory to provide all required repositories in the Sticker Library.
 */
class StickerRepositoryProvider(context: Context) {


  /**
   * Application context in order to prevent any activity leak while supplying context to the repositories.
   */
  val appContext = context.applicationContext

  /**
   * One database instance; its DAOs back the local category, collection and market sources and the
   * reliability checker below.
   */
  private val database = DBServiceLocator.getDatabase(context)

  /**
   * Passed to the category repository in its collectionRepository slot; the
   * StickerCollectionRepository built further down is not passed there.
   */
  private val closeableHelper = CloseableHelper()

  /**
   * A single service instance is shared by all three remote data sources.
   */
  val stickerService : StickerService = ServiceProvider.stickerService

  // Shared objects..

  val preferences = StickerKeyboardPreferences(context)

  // Category Provider

  val assetCategorySource = AssetCategoryDataSource()

  private val remoteCategoryDataSource = RemoteCategoryDataSource(stickerService)

  private val localCategoryDataSource = LocalCategoryDataSource(database.stickerCategoryDao)

  /**
   * run keeps the repository local, so callers can only reach categories through the use case.
   */
  val categoryUseCase = run {
    val categoryRepository = StickerCategoryRepository(
      appContext,
      assetCategorySource,
      remoteCategoryDataSource,
      localCategoryDataSource,
      preferences,
      collectionRepository = closeableHelper
    )
    StickerCategoryUseCase(categoryRepository, preferences)
  }


  // Sticker Collection Provider

  private val fileDownloader = FileDownloader(appContext)

  /**
   * Reads the same collection DAO as localCollectionDataSource, so both see the same stored
   * collections.
   */
  private val dataReliabilityChecker = DataReliabilityChecker(this.database.stickerCollectionDao)

  private val localCollectionDataSource = LocalCollectionDataSource(database.stickerCollectionDao)

  private val remoteCollectionDataSource = RemoteCollectionDataSource(stickerService)

  private val assetCollectionDataSource = AssetCollectionDataSource()

  /**
   * The downloading cache and fetch state are handed only to the collection repository, which owns
   * them from then on.
   */
  private val downloadingCache = DownloadingCacheController()
  private val collectionFetchResource = CollectionFetchState()

  val collectionUseCase = run {
    val repository = StickerCollectionRepository(
      assetCollectionDataSource,
      remoteCollectionDataSource,
      localCollectionDataSource,
      downloadingCache,
      collectionFetchResource,
      preferences,
      fileDownloader
    )
    StickerCollectionUsecase(appContext, repository, preferences, dataReliabilityChecker)
  }

  // Market Provider

  val marketFetcher = FetchingMarketCacheController()


  private val remoteMarketDataSource = RemoteMarketDataSource(stickerService)

  private val localMarketDataSource = LocalMarketDataSource(database.stickerMarketDao)

  /**
   * Reuses fileDownloader, remoteCollectionDataSource, localCollectionDataSource and
   * localCategoryDataSource from above, so collections downloaded from the market and from the
   * collection stack share these sources; they must stay declared above this line.
   */
  val marketRepository = StickerMarketRepository(
    appContext,
    remoteMarketDataSource,
    fileDownloader,
    remoteCollectionDataSource,
    localCollectionDataSource,
    localCategoryDataSource,
    preferences,
    marketFetcher,
    localMarketDataSource
  )

  val marketUseCase = StickerMarketUsecase(marketRepository, preferences)

  companion object {
    // Volatile so the unlocked first read in getInstance sees a fully constructed provider.
    @Volatile var instance: StickerRepositoryProvider? = null
    // Double-checked locking: the second null check inside synchronized stops two racing threads
    // from each building a provider.
    fun getInstance(context: Context): StickerRepositoryProvider = instance ?: synchronized(
      this
    ) { instance ?: StickerRepositoryProvider(context.applicationContext).also { instance = it } }
  }

}
