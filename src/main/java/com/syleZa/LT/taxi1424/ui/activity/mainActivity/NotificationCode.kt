/*
 * Pairs each notification kind about payment method changes or card payments with a fixed
 * lowercase string held in value.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

enum class NotificationCode(val value: String) {
    CHANGE_PAYMENT_METHOD_REQUEST_APPROVED("change_payment_method_request_approved"),
    CHANGE_PAYMENT_METHOD_REQUEST_REJECTED("change_payment_method_request_rejected"),
    CARD_PAYMENT_FAILED("card_payment_failed")
}
