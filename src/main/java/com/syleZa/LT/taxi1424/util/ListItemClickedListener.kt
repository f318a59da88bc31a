/*
 * Item click callback, plus an extra hook that does nothing unless overridden.
 */
package com.syleZa.LT.taxi1424.util

interface ListItemClickedListener<T> {
    fun onItemClicked(`object`: T)

    fun onItemCallback() {}
}
