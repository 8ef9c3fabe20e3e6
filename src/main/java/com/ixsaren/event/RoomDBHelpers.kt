package com.ixsaren.event

import android.os.Looper
import androidx.room.RoomDatabase
import com.ixsaren.agenda.models.database.RoundTableDatabase
import com.ixsaren.event.admin.models.AnnouncementDatabase
import com.ixsaren.event.admin.models.VolunteerDatabase
import com.ixsaren.event.artifacts_center.models.ArtifactDatabase
import com.ixsaren.event.career_fair.models.EmployerDatabase
import com.ixsaren.event.document.models.database.DocumentDatabase
import com.ixsaren.event.expo.video.db.VideoDatabase
import com.ixsaren.event.floor_map.models.FloorMapDatabase
import com.ixsaren.event.meeting_spaces.database.MeetingSpacesDatabase
import com.ixsaren.event.sponsor.models.SponsorDatabase
import com.ixsaren.me_tab.models.NoteDatabase
import com.ixsaren.model.db.photo.PhotoDatabase
import com.ixsaren.model.db.vertical.ExhibitorDatabase

/**
 * Operations over all of the app's Room databases.
 */
object RoomDBHelpers {

    private fun allDBs(): List<RoomDatabase> = listOf(
        PhotoDatabase.getInstance(), ExhibitorDatabase.getInstance(), NoteDatabase.getInstance(),
        RoundTableDatabase.getInstance(), VolunteerDatabase.getInstance(), AnnouncementDatabase.getInstance(),
        MeetingSpacesDatabase.getInstance(), EmployerDatabase.getInstance(), DocumentDatabase.getInstance(),
        ArtifactDatabase.getInstance(), FloorMapDatabase.getInstance(), SponsorDatabase.getInstance(),
        VideoDatabase.getInstance())

    /**
     * Empties every table; Room refuses this on the main thread, so it then runs on a new thread.
     */
    fun clearDBs() {
        val clear = { allDBs().forEach { it.clearAllTables() } }
        if (Looper.myLooper() == Looper.getMainLooper()) Thread(clear).start() else clear()
    }

    /**
     * Opens every database so pending migrations run now, after an app update, rather than on first use.
     */
    fun updateDBs() {
        allDBs().forEach { it.openHelper.writableDatabase }
    }
}
