/*
 * Groups a payment method id, client secret, order id and truto flag, all required and non-null.
 */
package com.syleZa.LT.taxi1424.data.local.model

data class Verification3dsItem(
        var paymentMethodId:String,
        var clientSecret:String,
        var orderId:String,
        var truto:Boolean){

}
