package com.ixsaren.agenda.lists.list

/**
 * Contains our necessary data structures that provide information for each type of item in the
 * Session Gamification Winners RecyclerView adapter.
 */
class SessionGamificationWinnersAdapterItem {

    //region Type Definition
    enum class Type(val value: Int) {
        /**
         * These values are the RecyclerView view types and must stay distinct and match fromValue.
         */
        HEADER(1), WINNER(2);

        companion object {
            fun fromValue(value: Int): Type {
                return when(value){
                    1 -> HEADER
                    2 -> WINNER
                    else -> HEADER
                }
            }
        }
    }
    //endregion

    //region Public Properties
    /**
     * Field that is only applicable when the type is [Type.WINNER]. This will indicate
     * whether the winner's congrats info is being updated.
     */
    var isUpdating = false
    /**
     * Defaults to HEADER, so the no-argument item renders as a header with empty text.
     */
    var type = SessionGamificationWinnersAdapterItem.Type.HEADER
    var headerText = ""
    /**
     * Raw winner fields are read by key ("pic", "name", "num_congrats", "congratulated" and
     * others) in the adapter.
     */
    var winner: Map<String, Any> = LinkedHashMap()
    //endregion

    //region Constructors
    constructor():super()

    constructor(headerText : String){
        this.headerText = headerText
        type = SessionGamificationWinnersAdapterItem.Type.HEADER
    }

    /**
     * Sets type to WINNER; isUpdating still starts false and is set by the caller.
     */
    constructor(winner : Map<String, Any>){
        this.winner = winner
        type = SessionGamificationWinnersAdapterItem.Type.WINNER
    }
    //endregion
}
