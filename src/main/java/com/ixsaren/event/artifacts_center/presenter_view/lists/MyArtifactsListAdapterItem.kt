/*
 * Holds one row of the artifacts list: the name shown, the ID and the new like and comment counts
 * that choose the notification text. All fields default to empty or zero.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

class MyArtifactsListAdapterItem {
    var artifactName = ""
    var artifactID = ""
    var newLikeCount = 0
    var newCommentCount = 0

    constructor()

    constructor(artifactName: String, artifactID: String, newLikeCount: Int, newCommentCount: Int) {
        this.artifactID = artifactID
        this.artifactName = artifactName
        this.newLikeCount = newLikeCount
        this.newCommentCount = newCommentCount
    }
}
