/*
 * Plain holder for one admin report row's key, type, title, tint and url.
 */
package com.ixsaren.event.lists

class AdminReportAdapterItem (
    var item: String, var type: String, var title: String, var iconTint: Int, var url: String) {

}
