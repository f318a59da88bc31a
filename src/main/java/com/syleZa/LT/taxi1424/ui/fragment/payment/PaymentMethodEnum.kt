/*
 * Lists the payment options, each with the lowercase type string that changePaymentMethod
 * receives.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment

enum class PaymentMethodEnum(
    val type: String
) {
    CARD("card"),
    CASH("cash"),
    COMPANY("company")
}
