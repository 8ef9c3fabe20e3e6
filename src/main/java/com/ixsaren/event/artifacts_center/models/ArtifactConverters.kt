/*
 * Room type converters that store lists of presenters, live streams and comments in a single text
 * column as JSON. Each "from" method serializes the list into maps with
 * ParsingUtil.safeSerializeArray and then turns them into a string. Each "to" method parses the
 * string into a list of maps and rebuilds objects of the given class. ArtifactDatabase registers
 * these converters through @TypeConverters.
 */
package com.ixsaren.event.artifacts_center.models

import androidx.room.TypeConverter
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.ParsingUtil

class ArtifactConverters {

    @TypeConverter
    fun fromArtifactPresenters(artifactPresenters: List<ArtifactPresenter>): String =
            JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(artifactPresenters))

    @TypeConverter
    fun toArtifactPresenters(json: String): List<ArtifactPresenter> =
            ParsingUtil.safeDeserializeArray<ArtifactPresenter>(
                    JSONUtil.mapListFromJson(json), ArtifactPresenter::class.java)

    @TypeConverter
    fun fromArtifactLiveStreams(artifactLiveStreams: List<ArtifactLiveStream>): String =
        JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(artifactLiveStreams))

    @TypeConverter
    fun toArtifactLiveStreams(json: String):
            List<ArtifactLiveStream> =
        ParsingUtil.safeDeserializeArray(
            JSONUtil.mapListFromJson(json), ArtifactLiveStream::class.java
        )

    @TypeConverter
    fun fromArtifactComments(artifactComments: List<ArtifactComment>): String =
        JSONUtil.stringFromObject(ParsingUtil.safeSerializeArray(artifactComments))

    /**
     * Comments come back only with the fields that ArtifactComment.serialize wrote, so the sending
     * flags always read false after loading.
     */
    @TypeConverter
    fun toArtifactComments(json: String):
            List<ArtifactComment> =
        ParsingUtil.safeDeserializeArray(
            JSONUtil.mapListFromJson(json), ArtifactComment::class.java
        )
}
