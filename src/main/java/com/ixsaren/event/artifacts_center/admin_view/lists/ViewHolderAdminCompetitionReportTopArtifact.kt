/*
 * Holds the two text views of one top-artifact row in a competition report, looked up once when
 * the holder is created.
 */
package com.ixsaren.event.artifacts_center.admin_view.lists

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R

class ViewHolderAdminCompetitionReportTopArtifact(view: View) : RecyclerView.ViewHolder(view){
    var tvArtifactName: TextView = view.findViewById(R.id.tv_artifact_name)
    var tvArtifactScore: TextView = view.findViewById(R.id.tv_artifact_score)

}
