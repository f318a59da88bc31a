package com.syleZa.LT.taxi1424.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the SMS_RETRIEVED broadcast and hands the first run of digits in the message on as the
 * one-time code.
 */
class SMSBroadcastReceiver : BroadcastReceiver() {
    private var otpReceiveInterface: OtpReceivedInterface? = null

    fun setOtpReceiveInterface(otpReceiveInterface: OtpReceivedInterface) {
        this.otpReceiveInterface = otpReceiveInterface
    }

    override fun onReceive(context: Context, intent: Intent) {
        val message = intent.extras?.getString(EXTRA_SMS_MESSAGE) ?: return
        otpReceiveInterface?.onOtpReceived(Regex("\\d+").find(message)?.value)
    }

    companion object {
        const val EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"
    }
}
