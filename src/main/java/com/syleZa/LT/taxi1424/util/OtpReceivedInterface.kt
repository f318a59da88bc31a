/*
 * Callback that receives the otp value as a nullable String.
 */
package com.syleZa.LT.taxi1424.util

interface OtpReceivedInterface {
    fun onOtpReceived(otp: String?)
}
