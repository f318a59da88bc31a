/*
 * Callback fired with the item whose delete action was clicked.
 */
package com.syleZa.LT.taxi1424.util

interface DeleteItemClickListener<T> {
    fun onItemDeleteClicked(`object`: T)
}
