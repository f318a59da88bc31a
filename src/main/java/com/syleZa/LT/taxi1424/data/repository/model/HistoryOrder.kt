/*
 * Gson model of one ride in the order history, holding places, price, status and optional
 * scheduled date and time; two helpers turn the stored creation time and the scheduled date and
 * time into display strings.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import android.annotation.SuppressLint
import android.content.Context
import com.syleZa.LT.taxi1424.R
import com.google.gson.annotations.SerializedName
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class HistoryOrder(
    @SerializedName("id")
    val id: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("created_on")
    val createdOn: Long,
    @SerializedName("status")
    val status: String,
    @SerializedName("price_lt")
    val priceLt: String,
    @SerializedName("distance")
    val distance: String,
    @SerializedName("rate")
    var rate: String? = null,
    @SerializedName("prior_date")
    val priorDate: String? = null,
    @SerializedName("prior_time")
    val priorTime: String? = null,
    @SerializedName("reportUrl")
    val reportUrl: String? = null,
    @SerializedName("canCall") val canCall: Boolean? = null,

    @SerializedName("temp_created_on")
    val tempOrderCreated: Long? = null
) {
    @SuppressLint("SimpleDateFormat")
    fun getCreatedDate(context: Context): String {
        // createdOn holds epoch seconds, so it is scaled to milliseconds, e.g. 1700000000 becomes
        // 1700000000000.
        val ts = Timestamp(createdOn * 1000)
        val date = Date(ts.time)
        // The pattern comes from a string resource; Locale.ENGLISH keeps month and day names in
        // English whatever the device language, while the time zone stays the device default.
        val dateFormat = SimpleDateFormat(context.getString(R.string.time_format_history), Locale.ENGLISH)
        return dateFormat.format(date)
    }

    fun getPriorDateTime(context: Context): String {
        // When either field is null the template prints the word null, e.g. "null, 10:30".
        return "$priorDate, $priorTime"
    }
}
