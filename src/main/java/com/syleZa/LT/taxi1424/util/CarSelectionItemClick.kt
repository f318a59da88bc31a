/*
 * Callback for a clicked item, passing the item with X and Y position values.
 */
package com.syleZa.LT.taxi1424.util

interface CarSelectionItemClick<T> {
    fun onItemClicked(`object`: T, positionX: Int, positionY: Int)
}
