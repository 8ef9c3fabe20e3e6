/*
 * Backs a booth-profile edit form whose behaviour is chosen by FormType. saveInfo and deleteInfo
 * dispatch on mType to a private routine that trims the form's field values and calls the matching
 * MyBooth edit or delete API. That routine then posts a result map to editApiCallback, holding
 * "succeed" and, on failure, "errorMsg" and "errorType". Prefill values come from
 * mDefaultValuesMap, either read directly or, for showcase and video forms, taken from the JSON
 * string under "video_stream_obj". The start-date and start-time getters turn stored live-stream
 * data into display strings, using a timestamp plus timezone for virtual streams and the stored
 * "date" text otherwise.
 */
package com.ixsaren.event.expo.view_models

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixsaren.event.R
import com.ixsaren.event.expo.network.MyBooth
import com.ixsaren.util.JSONUtil
import com.ixsaren.util.LocalDateTimeUtil
import com.ixsaren.util.ParsingUtil
import com.ixsaren.ixsaren_form.FieldValue
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.joda.time.LocalDateTime

/**
 * mType is a var and getDefaultValue reads it at call time, but the spinner properties below are
 * computed once at construction and keep the values for the initial type.
 */
class MyBoothProfileAddTextViewModel(val applicationContext : Application,
                                     var mEventID: String,
                                     var mType: FormType,
                                     var mDefaultValuesMap : Map<String, Any>) : ViewModel() {

    /**
     * Key strings for passing the event ID, form type and defaults map; nothing in this class
     * reads them.
     */
    companion object{
        const val EVENT_ID = "EVENT_ID"
        const val FORM_TYPE = "FORM_TYPE"
        const val DEFAULT_VALUES_MAP = "default_values_map"
    }

    /**
     * saveInfo, deleteInfo and getDefaultValue have no branch for RecordedVideoLocal or
     * BoothProfileSetup2, so those types save and delete nothing and get empty defaults;
     * deleteInfo also does nothing for BoothProfileSetup1.
     */
    enum class FormType{
        BoothName, ContactInfo, RecordedVideo, RecordedVideoCloud, RecordedVideoLocal,
        VirtualShowcase, PhysicalShowcase, BoothProfileSetup1, BoothProfileSetup2
    }

    /**
     * One LiveData is shared by every save and delete path, and each call posts its own fresh map;
     * since it is set with value rather than postValue, the API callbacks must run on the main
     * thread.
     */
    private val _editApiCallback = MutableLiveData<MutableMap<String, Any>>()
    val editApiCallback : LiveData<MutableMap<String, Any>> = _editApiCallback

    // For RecordedVideo form's video type spinner
    val videoTypeSpinnerValues = mapOf(
        "product" to applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_product),
        "program" to applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_program),
        "company" to applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_company),
        "other" to applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_other)
    )
    /**
     * Matches the stored video type against the display labels, not the keys: a stored label such
     * as the "company" text is kept, an empty value selects the product label, and any other text
     * such as "webinar" selects the Other label.
     */
    var currentVideoTypeSpinnerValue = if(videoTypeSpinnerValues.values.contains(getDefaultValue("video_type"))){
        getDefaultValue("video_type")
    }
    else {
        if(getDefaultValue("video_type").isEmpty()) applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_product)
        else applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_other)
    }
    /**
     * Holds the free-text type when the stored value is not one of the labels, so "webinar" fills
     * the custom field, while a known label or an empty value leaves it empty.
     */
    var currentCustomVideoTypeValue = if(videoTypeSpinnerValues.values.contains(getDefaultValue("video_type"))){
        ""
    }
    else {
        getDefaultValue("video_type")
    }

    /**
     * Save the info to the server.
     */
    fun saveInfo(values: Map<String, FieldValue>){
        // Types with no branch here post nothing, so an observer waiting on editApiCallback gets
        // no result for them.
        when(mType){
            FormType.BoothName -> saveBoothName(values)
            FormType.ContactInfo -> saveContactInfo(values)
            FormType.BoothProfileSetup1 -> saveBoothProfileSetup1(values)
            FormType.VirtualShowcase -> saveVirtualShowcase(values)
            FormType.PhysicalShowcase -> savePhysicalShowcase(values)
            // The Boolean tells editRecordedVideo whether the video is cloud-hosted; both
            // recorded-video types share the same field handling.
            FormType.RecordedVideo -> saveRecordedVideo(values, false)
            FormType.RecordedVideoCloud -> saveRecordedVideo(values, true)
            else -> {}
        }
    }

    /**
     * Delete info from the server
     */
    fun deleteInfo(){
        // Booth name and contact info are cleared by saving an empty map, so every field falls
        // back to "" through the defaults in those save routines, while showcases use a real
        // delete call; both live showcase types delete "live_stream".
        when(mType){
            FormType.BoothName -> saveBoothName(mapOf())
            FormType.ContactInfo -> saveContactInfo(mapOf())
            FormType.VirtualShowcase -> deleteShowcase("live_stream")
            FormType.PhysicalShowcase -> deleteShowcase("live_stream")
            FormType.RecordedVideo -> deleteShowcase("recorded_video")
            FormType.RecordedVideoCloud -> deleteShowcase("recorded_video")
            else -> { }
        }
    }

    /**
     * Update the booth name and slogan info to the server.
     */
    private fun saveBoothName(values: Map<String, FieldValue>){
        // A missing field or a null stringValue becomes "", and surrounding whitespace is trimmed
        // before sending.
        val boothName = values["booth_name"]?.stringValue?.trim() ?: ""
        val slogan = values["slogan"]?.stringValue?.trim() ?: ""

        // Call edit API
        val returnData = HashMap<String, Any>()
        // returnData is filled only inside the callback, so the observer never sees a map without
        // "succeed".
        MyBooth.editBoothName(mEventID, boothName, slogan, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Update the contact info, which includes email, phone, website, full_name, and address, to the server.
     */
    private fun saveContactInfo(values: Map<String, FieldValue>){
        val email = values["email"]?.stringValue?.trim() ?: ""
        val phone = values["phone"]?.stringValue?.trim() ?: ""
        val website = values["website"]?.stringValue?.trim() ?: ""
        val fullName = values["full_name"]?.stringValue?.trim() ?: ""
        val address = values["address"]?.stringValue?.trim() ?: ""

        // Call edit API
        val returnData = HashMap<String, Any>()
        // Arguments go in the order email, website, phone, address, full name, which differs from
        // the order they are read above; keep it when editing.
        MyBooth.editContactInfo(mEventID, email, website, phone, address, fullName, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Update the contact info and booth name info to the server.
     *
     * Makes two API calls:
     * 1. contact info: email, phone, website, address
     * 2. booth name info: booth name, slogan
     */
    private fun saveBoothProfileSetup1(values: Map<String, FieldValue>){
        // For contact info
        val email = values["email"]?.stringValue?.trim() ?: ""
        val phone = values["phone"]?.stringValue?.trim() ?: ""
        val website = values["website"]?.stringValue?.trim() ?: ""
        val address = values["address"]?.stringValue?.trim() ?: ""
        val slogan = values["slogan"]?.stringValue?.trim() ?: ""
        // This form does not edit full name or booth name, so their stored values are resent
        // unchanged because both API calls need them.
        val fullName = ParsingUtil.safeGetStr(mDefaultValuesMap, "full_name", "")

        // Call edit booth name API
        val boothName = ParsingUtil.safeGetStr(mDefaultValuesMap, "booth_name", "")
        val returnDataBoothName = HashMap<String, Any>()
        // Two independent requests post to the same LiveData, so an observer may get two results
        // in either order, one from each call; if it is inactive when both arrive, only the later
        // one is delivered.
        MyBooth.editBoothName(mEventID, boothName, slogan, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnDataBoothName["succeed"] = true
                _editApiCallback.value = returnDataBoothName
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnDataBoothName["succeed"] = false
                returnDataBoothName["errorMsg"] = errorMsg ?: ""
                returnDataBoothName["errorType"] = errorType ?: ""
                _editApiCallback.value = returnDataBoothName
            }
        })

        // Call edit contact info API
        val returnDataContactInfo = HashMap<String, Any>()
        MyBooth.editContactInfo(mEventID, email, website, phone, address, fullName, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnDataContactInfo["succeed"] = true
                _editApiCallback.value = returnDataContactInfo
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnDataContactInfo["succeed"] = false
                returnDataContactInfo["errorMsg"] = errorMsg ?: ""
                returnDataContactInfo["errorType"] = errorType ?: ""
                _editApiCallback.value = returnDataContactInfo
            }
        })

    }

    /**
     * Update the live virtual showcase info
     */
    private fun saveVirtualShowcase(values: Map<String, FieldValue>){
        // Live stream
        val date = values["date"]?.getLocalDateTimeValue() ?: LocalDateTime()
        // A missing date or time falls back to the current local time; only the date part of
        // "date" and the time part of "time" are used.
        val time = values["time"]?.getLocalDateTimeValue() ?: LocalDateTime()
        // Builds text like "yyyy-MM-dd hh:mm a", the same pattern the start-date and start-time
        // getters parse when reading a non-virtual stream back.
        val datetime = (LocalDateTimeUtil.format(date, "yyyy-MM-dd") ?: "") + " " + (LocalDateTimeUtil.format(time, "hh:mm a") ?: "")
        val duration = values["duration"]?.stringValue?.trim() ?: ""
        val timeZone = values["timezone"]?.stringValue?.trim() ?: ""
        val title = values["title"]?.stringValue?.trim() ?: ""
        val url = values["url"]?.stringValue?.trim() ?: ""

        val returnData = HashMap<String, Any>()
        // Duration, timezone, title and URL are sent as trimmed strings with no validation here.
        MyBooth.editLiveStream(mEventID, datetime, duration, timeZone, title, url, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Update the physical showcase info
     */
    private fun savePhysicalShowcase(values: Map<String, FieldValue>){
        val date = values["date"]?.getLocalDateTimeValue()
        val time = values["time"]?.getLocalDateTimeValue()
        // Unlike the virtual showcase, a missing date or time sends an empty datetime rather than
        // the current time.
        val datetime = if(date != null && time != null){
            (LocalDateTimeUtil.format(date, "yyyy-MM-dd") ?: "") + " " + (LocalDateTimeUtil.format(time, "hh:mm a") ?: "")
        }  else ""

        val title = values["title"]?.stringValue?.trim() ?: ""
        val loc = values["loc"]?.stringValue?.trim() ?: ""

        val returnData = HashMap<String, Any>()
        MyBooth.editPhysicalShowcase(mEventID, datetime, title, loc, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Delete live or recorded video showcase
     */
    private fun deleteShowcase(videoStreamType: String){
        val returnData = HashMap<String, Any>()
        // videoStreamType picks which showcase the server deletes, "live_stream" or
        // "recorded_video", as passed by deleteInfo.
        MyBooth.deleteShowcase(mEventID, videoStreamType, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Update the recorded video info
     */
    private fun saveRecordedVideo(values: Map<String, FieldValue>, isCloud: Boolean){
        val url = values["url"]?.stringValue?.trim() ?: ""
        var videoType = values["video_type"]?.stringValue?.trim() ?: ""
        // Choosing the Other label sends the custom text instead, so Other plus "Demo" sends
        // "Demo"; otherwise the selected label text itself is sent, not a key like "product".
        if(videoType == applicationContext.getString(R.string.home_exhibitor_recordedVideo_videoType_value_other)) videoType = values["custom_video_type"]?.stringValue?.trim() ?: ""

        val returnData = HashMap<String, Any>()
        MyBooth.editRecordedVideo(mEventID, url, isCloud, videoType, object : MyBooth.Callback {
            override fun onSuccess(response: Map<String, Any>) {
                returnData["succeed"] = true
                _editApiCallback.value = returnData
            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                returnData["succeed"] = false
                returnData["errorMsg"] = errorMsg ?: ""
                returnData["errorType"] = errorType ?: ""
                _editApiCallback.value = returnData
            }
        })
    }

    /**
     * Return if the delete button should show.
     */
    fun shouldShowDeleteButton() : Boolean{
        // Booth name, local video and both profile-setup types never show delete; contact info and
        // both live showcase types always do.
        return if(mType == FormType.BoothName || mType == FormType.RecordedVideoLocal ||
            mType == FormType.BoothProfileSetup1 || mType == FormType.BoothProfileSetup2){
            // The delete button should not show for some forms.
            false
        } else if(mType == FormType.RecordedVideo || mType == FormType.RecordedVideoCloud){
            // The delete button should not show if there is no default value
            getDefaultValue("url").isNotEmpty()
        } else {
            true
        }
    }

    /**
     * Get the default value of a specific key
     */
    @Suppress("UNCHECKED_CAST")
    fun getDefaultValue(key: String): String{
        // Booth-level types read keys straight from the defaults map, while showcase and video
        // types parse the "video_stream_obj" JSON anew on each call and read the key from it.
        return when(mType){
            FormType.BoothName, FormType.ContactInfo, FormType.BoothProfileSetup1 ->
                ParsingUtil.safeGetStr(mDefaultValuesMap, key, "")
            FormType.VirtualShowcase, FormType.PhysicalShowcase,
            FormType.RecordedVideo, FormType.RecordedVideoCloud ->{
                val videoStreamObj = JSONUtil.mapFromJson(ParsingUtil.safeGetStr(mDefaultValuesMap, "video_stream_obj", ""))
                ParsingUtil.safeGetStr(videoStreamObj, key, "")
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Get the set timezone of the live stream.
     */
    fun getLiveStreamTimezone(): String{
        // An empty stored timezone falls back to the device's default zone ID, so the form always
        // has a zone to show.
        val timezone = ParsingUtil.safeGetStr(JSONUtil.mapFromJson(ParsingUtil.safeGetStr(mDefaultValuesMap, "video_stream_obj", "")), "timezone", "")
        return if(timezone.isEmpty()) TimeZone.getDefault().id
        else timezone
    }

    /**
     * Get the default start date for a live stream, in the format "MMM. d, yyyy"
     * For virtual live streams, the date is converted according to the live stream's timezone.
     */
    fun getLiveStreamDefaultStartDate(): String{
        val videoStreamObj = JSONUtil.mapFromJson(ParsingUtil.safeGetStr(mDefaultValuesMap, "video_stream_obj", ""))
        // Virtual streams are formatted from "date_ts" in the stream's own timezone, so the shown
        // date matches the zone the stream was set in rather than the device zone.
        if(ParsingUtil.safeGetStr(videoStreamObj, "type", "") == "virtual"){
            // Virtual live stream: format the timestamp in the stream's timezone
            val dateTimeTs = ParsingUtil.safeGetStr(videoStreamObj, "date_ts", "")
            val timezone = ParsingUtil.safeGetStr(videoStreamObj, "timezone", "")
            return ParsingUtil.getDateTimeStringWithTimezone(dateTimeTs, "MMM. d, yyyy", timezone)
        } else {
            // Other live streams: parse the stored date string
            val dateTimeStr = ParsingUtil.safeGetStr(videoStreamObj, "date", "")
            // Without a stored date string there is nothing to parse, so the field stays empty.
            if(dateTimeStr.isEmpty()) return ""

            // Convert date format
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
            // SimpleDateFormat.parse throws ParseException on text that does not match the
            // pattern; such text yields no date.
            val date: Date? = try { sdf.parse(dateTimeStr) } catch (e: ParseException) { null }
            // Reformats the parsed value to an abbreviated month, day and year with a period after
            // the month; unparseable text gives "".
            val sdf2 = SimpleDateFormat("MMM. d, yyyy", Locale.US)
            return if(date != null){
                sdf2.format(date)
            } else ""
        }
    }

    /**
     * Get the default start time for a live stream, in the format "h:mm a"
     * For virtual live streams, the time is converted according to the live stream's timezone.
     */
    fun getLiveStreamDefaultStartTime(): String{
        val videoStreamObj = JSONUtil.mapFromJson(ParsingUtil.safeGetStr(mDefaultValuesMap, "video_stream_obj", ""))
        if(ParsingUtil.safeGetStr(videoStreamObj, "type", "") == "virtual"){
            // Virtual live stream: format the timestamp in the stream's timezone
            val dateTimeTs = ParsingUtil.safeGetStr(videoStreamObj, "date_ts", "")
            val timezone = ParsingUtil.safeGetStr(videoStreamObj, "timezone", "")
            // Same timestamp-and-timezone path as the date getter, but only the 12-hour time is
            // formatted.
            return ParsingUtil.getDateTimeStringWithTimezone(dateTimeTs, "h:mm a", timezone)
        } else {
            // Other live streams: parse the stored date string
            val dateTimeStr = ParsingUtil.safeGetStr(videoStreamObj, "date", "")
            if(dateTimeStr.isEmpty()) return ""

            // Convert time format
            val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US)
            // Parses the same stored pattern as the date getter; text that does not match throws
            // ParseException and yields null.
            val date: Date? = try { sdf.parse(dateTimeStr) } catch (e: ParseException) { null }
            // Drops the leading zero of the hour, so a stored "03:30 PM" is shown as "3:30 PM".
            val sdf2 = SimpleDateFormat("h:mm a", Locale.US)
            return if(date != null){
                sdf2.format(date)
            } else ""
        }
    }
}
