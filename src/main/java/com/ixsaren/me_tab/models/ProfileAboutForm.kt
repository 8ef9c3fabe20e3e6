package com.ixsaren.me_tab.models

import com.ixsaren.util.JSONSerializable

/**
 * The variables required to keep track of user's input for the
 * profile "About" form.
 */
class ProfileAboutForm : JSONSerializable {

    var bio = ""
    var customFields: MutableList<MutableMap<String, Any?>> = ArrayList()
    var optionStatusMap = mutableMapOf<String, MutableMap<String, Boolean>>()
    var textInfo = mutableMapOf<String, MutableList<String>>() // [value, limit]

    /**
     * Deserializes the custom fields of the given request into widget data.
     *
     * Each custom field has the following structure:
     * custom_fields = [
     *     "id", String: the field ID
     *     "type", String: the field type (text/check_box/drop_down/paragraph/multi_choice)
     *     "char_limit", String: the character limit of the user input
     *     "options", ArrayList<Map<String, Any>>
     *     "user_answer", ArrayList<Map>
     * ]
     *
     * @param jsonRet the data from server to be deserialized.
     */
    fun deserializeRequest(jsonRet: Map<String, Any?>?) {
        if (jsonRet == null) return
        // Replaces customFields, but optionStatusMap and textInfo are not cleared. Entries for ids
        // no longer present stay until overwritten.
        customFields = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
            jsonRet, "fields", ArrayList())
        deserializeOptions()
    }

    /**
     * Rebuilds optionStatusMap and textInfo from customFields. It must run after customFields is
     * assigned.
     */
    private fun deserializeOptions() {
        for (field in customFields) {
            val fieldID = com.ixsaren.util.ParsingUtil.safeGetStr(field, "id", "")
            val fieldType = com.ixsaren.util.ParsingUtil.safeGetStr(field, "type", "")
            // charLimit stays a String, so "0" when the key is absent. It is not parsed here.
            val charLimit = com.ixsaren.util.ParsingUtil.safeGetStr(field, "char_limit", "0")
            // Each field starts as ["", charLimit] so that text lookups always find a pair. Answer
            // branches below replace it only when the user has an answer. A field missing "id" is
            // stored under "". If two fields share an id, the later one replaces the earlier.
            textInfo[fieldID] = arrayOf("", charLimit).toMutableList()
            when (fieldType) {
                "drop_down" -> {
                    // Get the list of all options and set everything to False
                    val definedStatusMap = mutableMapOf<String, Boolean>()
                    val options = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "options", ArrayList())
                    for (option in options) {
                        val optionName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            option, "name", "")
                        if (optionName.isNotEmpty()) {
                            definedStatusMap[optionName] = false
                        }
                    }
                    // "NoResponse" is added after the server's options, so a server option with
                    // that name is overwritten to false here. It can still be set true below,
                    // either when there is no answer or when the answer names it.
                    definedStatusMap["NoResponse"] = false

                    // Set the options for items selected by user to True (only 1 choice)
                    val userAns = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "user_answer", ArrayList())
                    if (userAns.isNotEmpty()) {
                        val selectedName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            userAns[0], "name", "")
                        // A selected name that is not among the defined options is ignored. In
                        // that case every entry stays false, "NoResponse" included, because
                        // user_answer was not empty.
                        if (definedStatusMap.containsKey(selectedName)) {
                            definedStatusMap[selectedName] = true
                        }
                    } else {
                        definedStatusMap["NoResponse"] = true
                    }
                    optionStatusMap[fieldID] = definedStatusMap
                }
                "text" -> {
                    val userAns = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "user_answer", ArrayList())
                    if (userAns.isNotEmpty()) {
                        textInfo[fieldID] = arrayOf(
                            com.ixsaren.util.ParsingUtil.safeGetStr(userAns[0], "value", ""),
                            charLimit).toMutableList()
                    }
                }
                "check_box" -> {
                    // Get the list of all options and set everything to False
                    val definedStatusMap = mutableMapOf<String, Boolean>()
                    val options = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "options", ArrayList<MutableMap<String, Any?>>())
                    for (option in options) {
                        val optionName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            option, "name", "")
                        if (optionName.isNotEmpty()) {
                            definedStatusMap[optionName] = false
                        }
                    }

                    // Get the options selected by user and set them to True
                    val userAns = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "user_answer", ArrayList<MutableMap<String, Any?>>())
                    for (ans in userAns) {
                        val selectedName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            ans, "name", "")
                        if (definedStatusMap.containsKey(selectedName)) {
                            definedStatusMap[selectedName] = true
                        }
                        // Only the answer that selected "Other" supplies the free text, so later
                        // answers do not overwrite it.
                        if (selectedName == "Other" && definedStatusMap["Other"] == true) {
                            // "Other" field has additional user input info
                            textInfo[fieldID] = arrayOf(
                                com.ixsaren.util.ParsingUtil.safeGetStr(ans, "value", ""),
                                charLimit).toMutableList()
                        }
                    }
                    optionStatusMap[fieldID] = definedStatusMap
                }
                "paragraph" -> {
                    val userAns = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "user_answer", ArrayList())
                    if (userAns.isNotEmpty()) {
                        textInfo[fieldID] = arrayOf(
                            com.ixsaren.util.ParsingUtil.safeGetStr(userAns[0], "value", ""),
                            charLimit).toMutableList()
                    }
                }
                "multi_choice" -> {
                    // Get the list of all options and set everything to False
                    val definedStatusMap = mutableMapOf<String, Boolean>()
                    val options = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "options", ArrayList<MutableMap<String, Any?>>())
                    for (option in options) {
                        val optionName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            option, "name", "")
                        if (optionName.isNotEmpty()) {
                            definedStatusMap[optionName] = false
                        }
                    }
                    definedStatusMap["NoResponse"] = false

                    // Set the options for items selected by user to True (only 1 choice)
                    val userAns = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
                        field, "user_answer", ArrayList())
                    if (userAns.isNotEmpty()) {
                        val selectedName = com.ixsaren.util.ParsingUtil.safeGetStr(
                            userAns[0], "name", "")
                        if (definedStatusMap.containsKey(selectedName)) {
                            definedStatusMap[selectedName] = true
                        }
                        // Only userAns[0] is read, so the free text is taken only when the single
                        // selected option is "Other".
                        if (definedStatusMap["Other"] == true) {
                            // "Other" field has additional user input info
                            textInfo[fieldID] = arrayOf(
                                com.ixsaren.util.ParsingUtil.safeGetStr(
                                    userAns[0], "value", ""),
                                charLimit).toMutableList()
                        }
                    } else {
                        definedStatusMap["NoResponse"] = true
                    }
                    optionStatusMap[fieldID] = definedStatusMap
                }
            }
        }
    }

    /**
     * Serializes the custom fields info into a map from field "id" to a list of answers.
     *
     * 1. Text / Paragraph type has the trimmed user input.
     * 2. Check Box / Multi choice type has the chosen option names.
     *     - If "Other" is chosen, the chosen answer is the trimmed user input.
     * 3. Drop Down type has the chosen option name.
     *     - If "NoResponse" is chosen, the list is empty.
     *
     * @return the ProfileAbout data to be packaged into request params.
     */
    fun serializeCustomFields(): Map<String, Any> {
        // Every field in customFields gets an entry, even when its type is unknown, in which case
        // the list is empty.
        val data = mutableMapOf<String, Any>()
        for (field in customFields) {
            var temp = ""
            val id = com.ixsaren.util.ParsingUtil.safeGetStr(field, "id", "")
            val type = com.ixsaren.util.ParsingUtil.safeGetStr(field, "type", "")
            val info = mutableListOf<String>()
            when (type) {
                "text" -> {
                    // firstOrNull reads the value of the [value, limit] pair without changing
                    // textInfo, so this may run more than once on the same form state.
                    temp = textInfo[id]?.firstOrNull() ?: ""
                    info.add(temp.trim())
                }

                "paragraph" -> {
                    temp = textInfo[id]?.firstOrNull() ?: ""
                    info.add(temp.trim())
                }

                "check_box" -> {
                    // A field with no status map sends an empty answer list instead of failing.
                    val definedStatusMap = optionStatusMap[id] ?: mutableMapOf()
                    temp = textInfo[id]?.firstOrNull() ?: ""
                    // The order of answers follows the iteration order of definedStatusMap. For a
                    // map built by deserializeOptions that is option order, with "Other" placed
                    // wherever the server listed it.
                    for ((k, v) in definedStatusMap) {
                        if (v) {
                            if (k == "Other") {
                                // "Other" field has additional user input info
                                info.add(temp.trim())
                            } else {
                                info.add(k)
                            }
                        }
                    }
                }

                "drop_down" -> {
                    val definedStatusMap = optionStatusMap[id] ?: mutableMapOf()
                    for ((k, v) in definedStatusMap) {
                        // Only the first true entry other than "NoResponse" is sent, so a
                        // drop-down yields at most one answer. When only "NoResponse" is true, the
                        // list stays empty.
                        if (v && k != "NoResponse") {
                            info.add(k)
                            break
                        }
                    }
                }

                "multi_choice" -> {
                    val definedStatusMap = optionStatusMap[id] ?: mutableMapOf()
                    temp = textInfo[id]?.firstOrNull() ?: ""
                    for ((k, v) in definedStatusMap) {
                        if (v && k != "NoResponse") {
                            if (k == "Other") {
                                // "Other" field has additional user input info
                                info.add(temp.trim())
                            } else {
                                info.add(k)
                            }
                            // Stops after the first selected option, matching the single-choice
                            // rule kept by deserializeOptions.
                            break
                        }
                    }
                }
            }
            // Fields with the same id overwrite each other here; the last one in customFields
            // wins.
            data[id] = info
        }
        return data
    }

    /**
     * This method serializes the bio and option information into a map.
     *
     * @return the serialized object
     */
    override fun serialize(): MutableMap<String?, Any?> {
        val ret = mutableMapOf<String?, Any?>()
        ret["bio"] = bio
        ret["customFields"] = customFields
        ret["optionStatus"] = optionStatusMap
        ret["textInfo"] = textInfo
        return ret
    }

    /**
     * This method deserializes the serialized data and assigns the info into
     * corresponding fields.
     *
     * @param serialData the data to be deserialized.
     */
    override fun deserialize(serialData: MutableMap<String?, Any?>?) {
        bio = com.ixsaren.util.ParsingUtil.safeGetStr(serialData, "bio", "")
        customFields = com.ixsaren.util.ParsingUtil.safeGetArrayMap(
            serialData, "customFields", ArrayList())
        optionStatusMap = com.ixsaren.util.ParsingUtil.safeGetMap(
            serialData, "optionStatus", mutableMapOf()) as MutableMap<String, MutableMap<String, Boolean>>
        textInfo = com.ixsaren.util.ParsingUtil.safeGetMap(
            serialData, "textInfo", mutableMapOf()) as MutableMap<String, MutableList<String>>
    }
}
