/*
 * Turns a list of picks into one flat list of rows, each holding one item and possibly a category
 * name, keeping pick order and item order. makePickList passes items through untouched, while
 * makePurchaseList labels the first row of each pick and rebuilds every item with a cleaned title.
 */
package com.zenrovel.sdk.cashbutton.core.entity.pick

import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity

internal data class PickGroupEntity(
    val categoryName: String? = null,
    val contentItem: PickItemEntity? = null
) {

    companion object {
        fun makePickList(picks: List<PickEntity>) : ArrayList<PickGroupEntity>
        {
            var resultList = ArrayList<PickGroupEntity>()
            picks.forEach { pick ->
                pick.items.forEach { pickItem ->
                    resultList.add(PickGroupEntity(contentItem = pickItem))
                }
            }

            return resultList
        }

        // Only the first item of each pick carries the category name.
        fun makePurchaseList(picks: List<PickEntity>) : ArrayList<PickGroupEntity>
        {
            var resultList = ArrayList<PickGroupEntity>()
            picks.forEach { pick ->

                var categoryIsAdded = false
                val categoryName = pick.name

                pick.items.forEach { pickItem ->

                    if(categoryIsAdded == false && categoryName.isNotEmpty())
                    {
                        resultList.add(PickGroupEntity(categoryName = categoryName, contentItem = makeContentItem(pickItem)))
                        categoryIsAdded = true
                    }
                    else
                    {
                        resultList.add(PickGroupEntity(contentItem = makeContentItem(pickItem)))
                    }
                }
            }

            return resultList
        }

        private fun makeContentItem(entity:PickItemEntity) : PickItemEntity
        {
            // Copies every field unchanged except the title, so the rows hold new items rather
            // than the ones in the pick.
            return PickItemEntity(
                entity.pickItemID,
                removePickText(entity.title),
                entity.imageUrl,
                entity.amount,
                entity.promotionAmount,
                entity.brandName,
                entity.nickname,
                entity.entryCount,
                entity.winDateTime,
                entity.absolute,
                entity.extendedData
            )

        }

        private fun removePickText(orgText: String): String {
            val removeText = orgText.replace("100%","").replace("뽑기","").replace("당첨", "")
            // Removing words from the middle of a title can leave double spaces, so one pass turns
            // each pair into a single space and trim drops the spaces at the ends. For example, "a
            // X b" with X removed becomes "a  b" and then "a b".
            return removeText.replace("  "," ").trim()
        }

    }
}
