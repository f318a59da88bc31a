/*
 * Names three outcomes of a payment change, each with its string value.
 */
package com.syleZa.LT.taxi1424.ui.fragment.payment.changePayment

enum class ChangePaymentEnum(val value: String) {
    SUCCESS("success"),
    CONFIRMATION_REQUIRED("confirmation_required"),
    ERROR("error")
}
