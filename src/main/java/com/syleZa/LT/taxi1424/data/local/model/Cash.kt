/*
 * Plain data holder with a required, mutable name and description; neither may be null.
 */
package com.syleZa.LT.taxi1424.data.local.model

data class  Cash(
        var name:String,
        var description:String){
}
