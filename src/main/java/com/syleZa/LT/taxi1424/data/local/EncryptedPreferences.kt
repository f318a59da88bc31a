/*
 * Keeps the app's session tokens, user choices, last map position and small cached lists in an
 * EncryptedSharedPreferences file, with keys encrypted by AES256-SIV and values by AES256-GCM
 * under a master key from MasterKeys. Every property goes through the two apply overloads and the
 * two getters. These build each stored key from a resource-string prefix followed by the numeric
 * id of a PreferencesKeys entry. List properties are stored as Gson JSON strings and converted on
 * every read and write.
 */
package com.syleZa.LT.taxi1424.data.local

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.syleZa.LT.taxi1424.R
import com.syleZa.LT.taxi1424.data.repository.model.CancelReasonItem
import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.Pair

class EncryptedPreferences(context: Context) {

    val gson: Gson = Gson()

    val sharedPreferences: SharedPreferences

    val nameAlias = context.getString(R.string.preferences)

    init {
        // getOrCreate returns the alias of the master key in the Android Keystore and creates the
        // key on first use, so the store can only be opened after this call.
        val masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        sharedPreferences = EncryptedSharedPreferences.create(
            context.getString(R.string.system_preferences),
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /**
     * SharedPreferences.apply updates memory at once and writes to disk in the background, so a
     * later get already sees the new value.
     */
    fun apply(key: PreferencesKeys, value: String) =
        sharedPreferences.edit().putString("$nameAlias${key.value}", value).apply()

    fun apply(key: PreferencesKeys, value: Float) =
        sharedPreferences.edit().putFloat("$nameAlias${key.value}", value).apply()

    /**
     * A missing key yields the given default; the !! turns the platform-typed result into a
     * non-null String.
     */
    fun getString(key: PreferencesKeys, default: String): String =
        sharedPreferences.getString("$nameAlias${key.value}", default)!!

    fun getFloat(key: PreferencesKeys, default: Float): Float =
        sharedPreferences.getFloat("$nameAlias${key.value}", default)

    var historyAddressListJson: String
        get() = getString(PreferencesKeys.HISTORY_ADDRESS, "")
        set(value) = apply(PreferencesKeys.HISTORY_ADDRESS, value)

    var token: String
        get() = getString(PreferencesKeys.TOKEN, "")
        set(value) = apply(PreferencesKeys.TOKEN, value)

    var refreshToken: String
        get() = getString(PreferencesKeys.REFRESH_TOKEN, "")
        set(value) = apply(PreferencesKeys.REFRESH_TOKEN, value)

    var selectedLanguage: String
        get() = getString(PreferencesKeys.SELECTED_LANGUAGE, "lt")
        set(value) = apply(PreferencesKeys.SELECTED_LANGUAGE, value)

    var defaultPaymentType: String
        get() = getString(PreferencesKeys.DEFAULT_PAYMENT_TYPE,PaymentMethodEnum.CASH.type)
        set(value) = apply(PreferencesKeys.DEFAULT_PAYMENT_TYPE, value)

    var defaultPayment: String
        get() = getString(PreferencesKeys.DEFAULT_PAYMENT_ID, PaymentMethodEnum.CASH.type)
        set(value) = apply(PreferencesKeys.DEFAULT_PAYMENT_ID, value)

    var showedFinishedOrders: List<Pair<String, Long>>
        get() {
            // With nothing stored, the default is Gson's encoding of an empty list, so the first
            // read returns an empty list.
            val orderGoneJson = getString(PreferencesKeys.FINISHED_ORDERS, gson.toJson(listOf<Pair<String, Long>>()))
            val listType = object : TypeToken<List<Pair<String, Long>>>() {}.type
            return gson.fromJson(orderGoneJson, listType)
        }
        set(value) {
            // Remove orders older than 1 hour
            val currentTimeMillis = System.currentTimeMillis()
            // Old entries are pruned only on write, so a read can still return them. The second
            // value is compared with currentTimeMillis as a millisecond timestamp: an entry
            // 3,599,999 ms old is kept, and one exactly 3,600,000 ms old is dropped.
            val filteredList = value.filter { currentTimeMillis - it.second < 3600000L }
            val orderGoneJson = gson.toJson(filteredList)
            apply(PreferencesKeys.FINISHED_ORDERS, orderGoneJson)
        }

    var lastKnownLatitude: Float
        get() = getFloat(PreferencesKeys.LAST_KNOWN_LATITUDE, 54.685856f)
        set(value) = apply(PreferencesKeys.LAST_KNOWN_LATITUDE, value)

    var lastKnownLongitude: Float
        get() = getFloat(PreferencesKeys.LAST_KNOWN_LONGITUDE, 25.287739f)
        set(value) = apply(PreferencesKeys.LAST_KNOWN_LONGITUDE, value)

    var lastKnownZoom: Float
        get() = getFloat(PreferencesKeys.LAST_KNOWN_ZOOM, 15.0f)
        set(value) = apply(PreferencesKeys.LAST_KNOWN_ZOOM, value)

    var lastNotificationId: String
        get() = getString(PreferencesKeys.LAST_NOTIFICATION_ID, "")
        set(value) = apply(PreferencesKeys.LAST_NOTIFICATION_ID, value)

    var fcmId: String
        get() = getString(PreferencesKeys.FCM_ID, "")
        set(value) = apply(PreferencesKeys.FCM_ID, value)

    var lastOpenedAuthorizationId: String
        get() = getString(PreferencesKeys.LAST_OPENED_AUTHORIZATION_ID, "")
        set(value) = apply(PreferencesKeys.LAST_OPENED_AUTHORIZATION_ID, value)
    
    /**
     * Stores the secret like any other string, under the prefixed CLIENT_SECRET id.
     */
    fun setClientSecret(value: String) = apply(PreferencesKeys.CLIENT_SECRET, value)

    var cancellationReasons: List<CancelReasonItem>
        get() {
            // The "[]" default gives an empty list before any reasons are saved, and the JSON is
            // parsed again on each access, so every read builds a new list.
            val json = getString(PreferencesKeys.CANCELLATION_REASONS, "[]")
            val type = object : TypeToken<List<CancelReasonItem>>() {}.type
            return gson.fromJson(json, type)
        }
        set(value) {
            val json = gson.toJson(value)
            apply(PreferencesKeys.CANCELLATION_REASONS, json)
        }

}
