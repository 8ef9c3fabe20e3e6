/*
 * Room type converters that store exhibitor sub-objects as JSON text columns and rebuild them on
 * read. Promotions and trivia games use their own serialize and deserialize methods. Lists of
 * staff, live streams and comments go through the ParsingUtil array helpers, and membership uses
 * the string mapping on Exhibitor. Each "from" function writes the format its "to" partner reads.
 */
package com.ixsaren.model.db.vertical

import androidx.room.TypeConverter

import com.ixsaren.event.expo.models.ExhibitingStaff
import com.ixsaren.event.expo.models.Exhibitor
import com.ixsaren.event.expo.models.ExhibitorComment
import com.ixsaren.event.expo.models.ExhibitorLiveStream
import com.ixsaren.event.expo.models.ExhibitorPromotion
import com.ixsaren.event.expo.models.ExhibitorTriviaGame
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class ExhibitorDBConverters {

    @TypeConverter
    fun fromPromotion(exhibitorPromotion: ExhibitorPromotion): String {
        return JSONUtil.stringFromObject(exhibitorPromotion.serialize())
    }

    /**
     * Starts from a default-constructed promotion and fills it from the map parsed out of the
     * stored JSON.
     */
    @TypeConverter
    fun toPromotion(json: String): ExhibitorPromotion {
        val promotion = ExhibitorPromotion()
        promotion.deserialize(JSONUtil.mapFromJson(json))
        return promotion
    }

    @TypeConverter
    fun fromTriviaGame(triviaGame: ExhibitorTriviaGame): String {
        return JSONUtil.stringFromObject(triviaGame.serialize())
    }

    @TypeConverter
    fun toTriviaGame(json: String): ExhibitorTriviaGame {
        val triviaGame = ExhibitorTriviaGame()
        triviaGame.deserialize(JSONUtil.mapFromJson(json))
        return triviaGame
    }

    /**
     * ExhibitorDAO.getNumOfOtherExhibitorsForEvent compares this stored text with the literal
     * 'staff', so changing the string mapping changes that count.
     */
    @TypeConverter
    fun fromMembership(membership: Exhibitor.Membership): String {
        return Exhibitor.membershipToString(membership)
    }

    @TypeConverter
    fun toMembership(membershipString: String): Exhibitor.Membership {
        return Exhibitor.stringToMembership(membershipString)
    }

    @TypeConverter
    fun fromExhibitingStaff(staff: List<ExhibitingStaff>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(staff))
    }

    /**
     * Parses the column as a JSON list of maps and turns each map into an ExhibitingStaff through
     * ParsingUtil.safeDeserializeArray.
     */
    @TypeConverter
    fun toExhibitingStaff(json: String): List<ExhibitingStaff> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), ExhibitingStaff::class.java)
    }

    @TypeConverter
    fun fromExhibitorLiveStreams(liveStreams: List<ExhibitorLiveStream>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(liveStreams))
    }

    @TypeConverter
    fun toExhibitorLiveStreams(json: String): List<ExhibitorLiveStream> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), ExhibitorLiveStream::class.java)
    }

    @TypeConverter
    fun fromExhibitorComments(comments: List<ExhibitorComment>): String {
        return JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(comments))
    }

    @TypeConverter
    fun toExhibitorComments(json: String): MutableList<ExhibitorComment> {
        return ParsingUtil.safeDeserializeArray(JSONUtil.mapListFromJson(json), ExhibitorComment::class.java)
    }
}
