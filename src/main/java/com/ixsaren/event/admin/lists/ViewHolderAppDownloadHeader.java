/*
 * Caches the download-stats header views: the totals text, percentage, average-rate text, and the
 * share and email buttons. Each is looked up once by id. StatsListAdapter fills the texts and sets
 * the button listeners on each bind.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderAppDownloadHeader extends RecyclerView.ViewHolder {
    TextView nbDownloads;
    TextView percentDownload;
    /**
     * StatsListAdapter puts the formatted average download rate in this view.
     */
    TextView takeActionStr;
    IxsarenButton share;
    IxsarenButton sendEmail;
    public ViewHolderAppDownloadHeader(@NonNull View itemView) {
        super(itemView);
        nbDownloads = itemView.findViewById(R.id.nb_downloads);
        percentDownload = itemView.findViewById(R.id.percent_download);
        takeActionStr = itemView.findViewById(R.id.take_action_str);
        sendEmail = itemView.findViewById(R.id.send_email);
        share = itemView.findViewById(R.id.share);
    }
}
