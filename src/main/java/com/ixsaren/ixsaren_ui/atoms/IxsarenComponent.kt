/*
 * Lets a view expose its settable state through a single accessor object.
 */
package com.ixsaren.ixsaren_ui.atoms

interface IxsarenComponent {
    val accessor: Accessor
    interface Accessor
}
