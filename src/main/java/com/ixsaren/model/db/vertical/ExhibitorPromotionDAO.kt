/*
 * Declares the Room access used to save promotions and to fetch one by its promotionId.
 */
package com.ixsaren.model.db.vertical

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.ixsaren.event.expo.models.ExhibitorPromotion

/**
 * Claimed coupon codes, one row per promotion (exhibitor_promotion: promotionId, boothId,
 * promotionCode).
 */
@Dao
abstract class ExhibitorPromotionDAO {
    /**
     * A row that conflicts with an existing one is replaced instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertOrReplace(vararg promotion: ExhibitorPromotion)

    @Query("SELECT * FROM exhibitor_promotion WHERE promotionId=:promotionId")
    abstract fun getData(promotionId: String): ExhibitorPromotion?
}
