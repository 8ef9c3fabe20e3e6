/*
 * One row of the presenters list: either a header built from a string resource ID or a presenter
 * row; any fields the chosen constructor leaves unset keep their defaults.
 */
package com.ixsaren.event.artifacts_center.presenter_view.lists

import com.ixsaren.event.artifacts_center.models.ArtifactPresenter

class ArtifactPresentersListAdapterItem {
    enum class Type { Header, Staff }

    var type = Type.Staff
    var presenter = ArtifactPresenter()
    var isFirst = false
    var headerStrResID = 0

    constructor(headerStrResID: Int) {
        this.headerStrResID = headerStrResID
        this.type = Type.Header
    }

    constructor(presenter: ArtifactPresenter, type: Type, isFirst: Boolean) {
        this.presenter = presenter
        this.type = type
        this.isFirst = isFirst
    }
}
