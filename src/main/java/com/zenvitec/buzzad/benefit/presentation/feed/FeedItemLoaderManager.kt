/*
 * Keeps one repository, one list item loader and one total reward use case per feed config, keyed
 * by a string built from the config, so callers passing equal configs get the same objects back.
 * Loaders and reward use cases both get their repository through getFeedItemRepository, so under
 * one key they share a single repository. The reward use case receives a callback rather than a
 * repository, and the callback looks the repository up again each time it runs. reset drops all
 * three entries for a key, and the companion holds one instance created by the first getInstance
 * call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.util.Base64
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.CacheFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.RemoteFeedItemDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.repository.FeedItemRepositoryImpl
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.domain.TotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.repository.FeedItemRepository
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream

class FeedItemLoaderManager private constructor(private val unitManager: UnitManager) {

    /**
     * Keys are the strings from serializeConfig, and the same key is used in all three maps, so
     * reset can clear them together.
     */
    private val feedItemRepositories = hashMapOf<String, FeedItemRepository>()
    private val totalRewardUseCases = hashMapOf<String, TotalRewardUseCase>()
    private val feedListItemLoaders = hashMapOf<String, FeedListItemLoader>()

    /**
     * Repositories are cached per serialized config, so loaders and reward use cases share them.
     */
    fun getFeedItemRepository(feedConfig: FeedConfig): FeedItemRepository {
        val key = serializeConfig(feedConfig)
        return feedItemRepositories[key]
            ?: FeedItemRepositoryImpl(
                CacheFeedItemDataSource(),
                RemoteFeedItemDataSource(feedConfig, unitManager)
            ).also {
                feedItemRepositories[key] = it
            }
    }

    fun getFeedListItemLoader(feedConfig: FeedConfig): FeedListItemLoader {
        val key = serializeConfig(feedConfig)
        return feedListItemLoaders[key]
            ?: FeedListItemLoader(getFeedItemRepository(feedConfig)).also {
                feedListItemLoaders[key] = it
            }
    }

    fun getTotalRewardUseCase(feedConfig: FeedConfig): TotalRewardUseCase {
        val key = serializeConfig(feedConfig)
        return totalRewardUseCases[key]
            ?: TotalRewardUseCase(object : TotalRewardUseCase.FeedItemRepositoryLoader {
                override fun loadRepository(): FeedItemRepository {
                    return getFeedItemRepository(feedConfig)
                }
            }).also {
                totalRewardUseCases[key] = it
            }
    }

    /**
     * Callers that already hold a removed loader or use case keep using it. Only later getter
     * calls for this config build new objects.
     */
    fun reset(feedConfig: FeedConfig) {
        val key = serializeConfig(feedConfig)
        feedListItemLoaders.remove(key)
        feedItemRepositories.remove(key)
        totalRewardUseCases.remove(key)
    }

    /**
     * Java-serializes the config and Base64-encodes the bytes, so two configs with equal
     * serialized fields give the same key. If serialization throws, for example on a
     * non-serializable field, the key falls back to the decimal hashCode. Two different configs
     * can share a hash code and so share cached objects.
     */
    private fun serializeConfig(feedConfig: FeedConfig): String {
        return try {
            ByteArrayOutputStream().use { byteArrayOutputStream ->
                ObjectOutputStream(byteArrayOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(feedConfig)
                    Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                }
            }
        } catch (e: Exception) {
            feedConfig.hashCode().toString()
        }
    }

    companion object {
        /**
         * Set by the first getInstance call. Later calls return it and ignore their unitManager
         * argument.
         */
        private var instance: FeedItemLoaderManager? = null

        fun getInstance(unitManager: UnitManager): FeedItemLoaderManager {
            return instance ?: FeedItemLoaderManager(unitManager).also {
                instance = it
            }
        }

        /**
         * Does nothing if getInstance has never been called.
         */
        fun reset(feedConfig: FeedConfig) {
            instance?.reset(feedConfig)
        }
    }
}
