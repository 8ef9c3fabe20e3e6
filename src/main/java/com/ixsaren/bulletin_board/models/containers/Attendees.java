package com.ixsaren.bulletin_board.models.containers;

import androidx.annotation.NonNull;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDAO;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Attendees
// Description: Cached attendee info.
public class Attendees {
	// List of attendees; includes all info (name, picture, jid, etc.)
	@NonNull
	private List<Map<String, Object>> mAttendees = new ArrayList<>();
	/**
	 * Lookup index keyed by "pid" and rebuilt from mAttendees on every load, so the list and the
	 * map always hold the same entry objects.
	 */
	@NonNull
	private Map<String, Map<String, Object>> mAttendeesMap = new HashMap<>();

	public boolean isEmpty() {
		return mAttendees.isEmpty();
	}

	// reload
	// Description: Reloads the object based on the attendee listings fetched
	public void reload(@NonNull List<String> attendeeListingIds) {
		List<Attendee> attendees = AttendeeDAO.getInstance().selectWithListing(attendeeListingIds);
		load(attendees);
	}
	public void reload(@NonNull String eventID) {
		List<Attendee> attendees = AttendeeDAO.getInstance().selectWithListing(eventID);
		load(attendees);
	}

	// load
	// Description: Loads the pre-fetched set of attendees into the data structures
	private void load(@NonNull List<Attendee> attendees) {
		List<Map<String, Object>> ret = new ArrayList<>();
		for (Attendee attendee: attendees) {
			Map<String, Object> map = new HashMap<>();
			map.put("name", attendee.getName());
			map.put("pic", attendee.getPic());
			map.put("jid", attendee.getJID());
			map.put("thread", attendee.getThread());
			map.put("pid", attendee.getID());
			map.put("summary", attendee.getSummary());
			// True only if the categories include the exact string "Speakers".
			map.put("is_speaker", attendee.getCategories().contains("Speakers"));
			map.put("is_organizer", attendee.getAttendeeListing().getIsOrganizer());
			ret.add(map);
		}

		// Both fields are replaced with new collections, never changed in place, so a list
		// returned by get() before a reload keeps the old data.
		mAttendees = ret;
		mAttendeesMap = buildAttendeesMap();
	}

	// buildAttendeesMap
	// Description: Returns a map of attendees, where the key is the attendee ID and the value is
	//      a map of the attendee info
	@NonNull
	public Map<String, Map<String, Object>> buildAttendeesMap() {
		Map<String, Map<String, Object>> ret = new HashMap<>();
		for (Map<String, Object> attendee: mAttendees) {
			// An attendee with no "pid" is stored under the empty key. Duplicate ids keep the last
			// entry, while the list keeps them all.
			ret.put(ParsingUtil.safeGetStr(attendee, "pid", ""), attendee);
		}
		return ret;
	}

	// get
	// Description: Returns list of all attendees based on what was fetched earlier
	@NonNull
	public List<Map<String, Object>> get() {
		return mAttendees;
	}

	// getMap
	// Description: Returns a map of attendees, where the key is the attendee ID and the value is
	//      a map of the attendee info
	@NonNull
	public Map<String, Map<String, Object>> getMap() {
		return mAttendeesMap;
	}

	// reset
	// Description: Resets the object by clearing the arrays/maps
	public void reset() {
		// New collections, not clear(), so callers still holding the old ones are unaffected.
		mAttendees = new ArrayList<>();
		mAttendeesMap = new HashMap<>();
	}
}
