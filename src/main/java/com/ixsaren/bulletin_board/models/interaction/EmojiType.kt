/*
 * Maps the three emoji reactions to and from their stored string names, and for every value the
 * two functions undo each other.
 */
package com.ixsaren.bulletin_board.models.interaction

enum class EmojiType {
    ThumbUp,
    RedHeart,
    Laughing;

    companion object {
        /**
         * Any unrecognised string falls back to ThumbUp, so decoding never throws.
         */
        fun strToType(value: String): EmojiType {
            return when (value) {
                "emoji_thumbs_up" -> ThumbUp
                "emoji_red_heart" -> RedHeart
                "emoji_rolling_on_the_floor_laughing" -> Laughing
                else -> ThumbUp
            }
        }

        fun typeToStr(type: EmojiType): String {
            return when(type) {
                ThumbUp -> "emoji_thumbs_up"
                RedHeart -> "emoji_red_heart"
                Laughing -> "emoji_rolling_on_the_floor_laughing"
            }
        }
    }
}
