/*
 * Holds one exhibitor's listing for an event as a Room row and converts it to and from
 * string-keyed maps. serialize writes snake_case keys that deserialize reads back, so the two must
 * change together. deserializeRequest reads a request payload of a different shape: the caller
 * supplies the event ID, the sort name is computed here, and custom fields come from another key.
 * Booleans are carried as strings through ParsingUtil, except has_custom_field. Membership crosses
 * the map boundary as a lowercase string through the companion helpers.
 */
package com.ixsaren.event.expo.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixsaren.util.JSONSerializable
import com.ixsaren.util.ParsingUtil
import java.text.Normalizer
import java.util.regex.Pattern

/**
 * Each instance is one row in this table, keyed by id, whose default is an empty string.
 */
@Entity(tableName = "ixsaren_exhibitor")
data class Exhibitor(
  @PrimaryKey var id: String = "",
  var eventID: String = "",
  var name: String = "",
  var nameSort: String = "",
  var slogan: String = "",
  var desc: String = "",
  var descUrl: String = "",
  var logo: String = "",
  var categories: MutableList<String> = mutableListOf(),
  var contact: MutableMap<String, Any> = mutableMapOf(),
  var handouts: MutableList<MutableMap<String, Any>> = mutableListOf(),
  var staff: MutableList<ExhibitingStaff> = mutableListOf(),
  var liveStreams: MutableList<ExhibitorLiveStream> = mutableListOf(),
  var recordedVideos: MutableList<RecordedVideo> = mutableListOf(),
  var contacted: Boolean = false,
  var liked: Boolean = false,
  var location: String = "",
  var mapUrl: String = "",
  var mapLocation: MutableMap<String, Any> = mutableMapOf(),
  var sendContactMsg: String = "",
  var promotion: ExhibitorPromotion = ExhibitorPromotion(),
  var stampable: Boolean = false,
  var stamped: Boolean = false,
  var membership: Membership = Membership.None,
  var updateTime: String = "",
  var contactCount: String = "",
  var tier: String = "",
  var answeredCustomFields: MutableList<MutableMap<String, Any>> = mutableListOf(),
  var hasCustomField: Boolean = false,
  var signupButtonText: String = ""
): JSONSerializable {

  /**
   * None is also the fallback for any membership string that stringToMembership does not
   * recognise.
   */
  enum class Membership {
    Requested,
    Invited,
    Staff,
    None
  }

  companion object {
    /**
     * Produces the lowercase form stored under "membership", and stringToMembership accepts
     * exactly these four strings back.
     */
    fun membershipToString(membership: Membership): String {
      return when(membership) {
        Membership.Requested -> "requested"
        Membership.Invited -> "invited"
        Membership.Staff -> "staff"
        Membership.None -> "none"
      }
    }

    /**
     * Matching is exact and case-sensitive, so "Staff" or an empty string falls to the else branch
     * and yields None.
     */
    fun stringToMembership(str: String): Membership {
      return when (str) {
        "none" -> Membership.None
        "staff" -> Membership.Staff
        "requested" -> Membership.Requested
        "invited" -> Membership.Invited
        else -> Membership.None
      }
    }
  }

  /**
   * Nested staff, live stream and video lists go through safeSerializeArray, and promotion becomes
   * its own map, so the result holds only maps, lists and scalars. The keys here must stay
   * identical to those read in deserialize.
   */
  override fun serialize(): MutableMap<String, Any> {
    val obj = mutableMapOf<String, Any>()
    obj.put("event_id", eventID)
    obj.put("id", id)
    obj.put("name", name)
    obj.put("name_sort", nameSort)
    obj.put("slogan", slogan)
    obj.put("desc", desc)
    obj.put("desc_url", descUrl)
    obj.put("logo", logo)
    obj.put("category", categories)
    obj.put("contact", contact)
    obj.put("handouts", handouts)
    obj.put("staff", ParsingUtil.safeSerializeArray(staff))
    obj.put("live_stream", ParsingUtil.safeSerializeArray(liveStreams))
    obj.put("recorded_video", ParsingUtil.safeSerializeArray(recordedVideos))
    // Booleans are written as strings via boolToString; deserialize turns them back with
    // stringToBool.
    obj.put("contacted", ParsingUtil.boolToString(contacted))
    obj.put("liked", ParsingUtil.boolToString(liked))
    obj.put("location", location)
    obj.put("map_url", mapUrl)
    obj.put("map_location", mapLocation)
    obj.put("send_contact_msg", sendContactMsg)
    obj.put("promotion", promotion.serialize())
    obj.put("stampable", ParsingUtil.boolToString(stampable))
    obj.put("stamped", ParsingUtil.boolToString(stamped))
    obj.put("membership", membershipToString(membership))
    obj.put("update_time", updateTime)
    obj.put("count_contact", contactCount)
    obj.put("tier", tier)
    obj.put("custom_fields", answeredCustomFields)
    // This flag stays a raw Boolean, unlike the other flags, because deserialize reads it with
    // safeGetBool rather than stringToBool.
    obj.put("has_custom_field", hasCustomField)
    obj.put("exhibitor_signup_button", signupButtonText)

    return obj
  }

  /**
   * Every field is reassigned, so nothing from the previous state survives, and any key that is
   * absent takes the default given in its call. obj may be null and is handed unchanged to each
   * ParsingUtil helper.
   */
  override fun deserialize(obj: MutableMap<String, Any>?) {
    eventID = ParsingUtil.safeGetStr(obj, "event_id", "") as String
    id = ParsingUtil.safeGetStr(obj, "id", "") as String
    name = ParsingUtil.safeGetStr(obj, "name", "") as String
    nameSort = ParsingUtil.safeGetStr(obj, "name_sort", "") as String
    slogan = ParsingUtil.safeGetStr(obj, "slogan", "") as String
    desc = ParsingUtil.safeGetStr(obj, "desc", "") as String
    descUrl = ParsingUtil.safeGetStr(obj, "desc_url", "") as String
    logo = ParsingUtil.safeGetStr(obj, "logo", "") as String
    categories = ParsingUtil.safeGetArray(obj, "category", mutableListOf())
    contact = ParsingUtil.safeGetMap(obj, "contact", mutableMapOf())
    handouts = ParsingUtil.safeGetArrayMap(obj, "handouts", mutableListOf())
    // The list of maps is read first, then each entry is turned into an ExhibitingStaff through
    // safeDeserializeArray; the two following lists follow the same two steps.
    staff = ParsingUtil.safeDeserializeArray(
      ParsingUtil.safeGetArrayMap(obj, "staff", mutableListOf()), ExhibitingStaff::class.java)
    liveStreams = ParsingUtil.safeDeserializeArray(
      ParsingUtil.safeGetArrayMap(obj, "live_stream", mutableListOf()), ExhibitorLiveStream::class.java)
    recordedVideos = ParsingUtil.safeDeserializeArray(
      ParsingUtil.safeGetArrayMap(obj, "recorded_video", mutableListOf()), RecordedVideo::class.java)
    // The fallback "no" is a string, so it takes the same stringToBool path as a stored value.
    contacted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "contacted", "no"))
    liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
    location = ParsingUtil.safeGetStr(obj, "location", "") as String
    mapUrl = ParsingUtil.safeGetStr(obj, "map_url", "") as String
    mapLocation = ParsingUtil.safeGetMap(obj, "map_location", mutableMapOf())
    sendContactMsg = ParsingUtil.safeGetStr(obj, "send_contact_msg", "") as String
    // A new promotion object replaces the old one rather than being refilled, so other references
    // to the old object keep their values.
    promotion = ExhibitorPromotion()
    promotion.deserialize(ParsingUtil.safeGetMap(obj, "promotion", mutableMapOf()))
    stampable = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "stampable", "no"))
    stamped = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "stamped", "no"))
    // A missing key gives "none", which maps to Membership.None.
    membership = stringToMembership(ParsingUtil.safeGetStr(obj, "membership", "none"))
    updateTime = ParsingUtil.safeGetStr(obj, "update_time", "") as String
    contactCount = ParsingUtil.safeGetStr(obj, "count_contact", "") as String
    tier = ParsingUtil.safeGetStr(obj, "tier", "") as String
    answeredCustomFields = ParsingUtil.safeGetArrayMap(obj, "custom_fields", mutableListOf())
    hasCustomField = ParsingUtil.safeGetBool(obj, "has_custom_field", false)
    signupButtonText = ParsingUtil.safeGetStr(obj, "exhibitor_signup_button", "") as String
  }

  /**
   * The event ID comes from the caller, not the payload, and obj must be non-null here, unlike in
   * deserialize.
   */
  fun deserializeRequest(eventID: String, obj: Map<String, Any>) {
    this.eventID = eventID
    id = ParsingUtil.safeGetStr(obj, "id", "") as String
    name = ParsingUtil.safeGetStr(obj, "name", "") as String
    // Must follow the name assignment, since the sort name is derived from the name just read
    // rather than read from the payload.
    nameSort = createSortName(name)
    slogan = ParsingUtil.safeGetStr(obj, "slogan", "") as String
    desc = ParsingUtil.safeGetStr(obj, "desc", "") as String
    descUrl = ParsingUtil.safeGetStr(obj, "desc_url", "") as String
    logo = ParsingUtil.safeGetStr(obj, "logo", "") as String
    categories = ParsingUtil.safeGetArray(obj, "category", mutableListOf())
    contact = ParsingUtil.safeGetMap(obj, "contact", mutableMapOf())
    handouts = ParsingUtil.safeGetArrayMap(obj, "handouts", mutableListOf())
    staff = ParsingUtil.safeDeserializeArray(
        ParsingUtil.safeGetArrayMap(obj, "staff", mutableListOf()), ExhibitingStaff::class.java)
    liveStreams = ParsingUtil.safeDeserializeArray(
        ParsingUtil.safeGetArrayMap(obj, "live_stream", mutableListOf()), ExhibitorLiveStream::class.java)
    recordedVideos = ParsingUtil.safeDeserializeArray(
        ParsingUtil.safeGetArrayMap(obj, "recorded_video", mutableListOf()), RecordedVideo::class.java)
    contacted = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "contacted", "no"))
    liked = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "liked", "no"))
    location = ParsingUtil.safeGetStr(obj, "location", "") as String
    mapUrl = ParsingUtil.safeGetStr(obj, "map_url", "") as String
    mapLocation = ParsingUtil.safeGetMap(obj, "map_location", mutableMapOf())
    sendContactMsg = ParsingUtil.safeGetStr(obj, "send_contact_msg", "") as String
    promotion = ExhibitorPromotion()
    promotion.deserialize(ParsingUtil.safeGetMap(obj, "promotion", mutableMapOf()))
    stampable = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "stampable", "no"))
    stamped = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(obj, "stamped", "no"))
    membership = stringToMembership(ParsingUtil.safeGetStr(obj, "membership", "none"))
    updateTime = ParsingUtil.safeGetStr(obj, "update_time", "") as String
    contactCount = ParsingUtil.safeGetStr(obj, "count_contact", "") as String
    tier = ParsingUtil.safeGetStr(obj, "tier", "") as String
    // The flag is true whenever the key exists, even if its value is an empty list, so a present
    // but empty "additional_fields" gives true alongside an empty answeredCustomFields.
    hasCustomField = obj.containsKey("additional_fields")
    answeredCustomFields = ParsingUtil.safeGetArrayMap(obj, "additional_fields", mutableListOf())
    signupButtonText = ParsingUtil.safeGetStr(obj, "exhibitor_signup_button", "") as String
  }

  /**
   * NFD splits accented letters into a base letter plus combining marks, and the regex removes
   * those marks: "Café" becomes "Cafe" and "Ñandú" becomes "Nandu". Case is left unchanged. If
   * normalising or matching throws, the name is returned as given.
   */
  private fun createSortName(name: String): String {
    val nfdNormalizedString = try {
      val proposition = Normalizer.normalize(name, Normalizer.Form.NFD);
      val pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
      pattern.matcher(proposition).replaceAll("")
    } catch (e: Exception) {
      return name
    }
    return nfdNormalizedString
  }

  /**
   * Only these five fields are copied; everything else keeps this instance's values. mapLocation
   * is assigned by reference, so both exhibitors then hold the same map object.
   */
  fun updateWithPreviewInfoFromMyBoothFinder(newExhibitorPreview: Exhibitor) {
    name = newExhibitorPreview.name
    logo = newExhibitorPreview.logo
    location = newExhibitorPreview.location
    mapLocation = newExhibitorPreview.mapLocation
    membership = newExhibitorPreview.membership
  }

  /**
   * Any recorded video is enough to return true; otherwise only the first element of liveStreams
   * is checked, so the order of that list decides the result.
   */
  fun shouldShowVideoIconInListView(): Boolean {
    //show video icon if there is recorded video
    if (recordedVideos.isNotEmpty()) {
      return true
    }

    //if no recorded video, then check if there is live stream not in past
    if (liveStreams.isNotEmpty() && !liveStreams[0].isInPast()) {
      return true
    }

    //if still no video, then don't show video icon
    return false
  }

}
