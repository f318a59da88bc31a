/*
 * Numeric ids that EncryptedPreferences appends to its prefix to form storage keys.
 */
package com.syleZa.LT.taxi1424.data.local

/**
 * Changing a value loses the data saved under the old id, and the ids must stay unique.
 */
enum class PreferencesKeys(val value: Int) {
    HISTORY_ADDRESS(100001),
    TOKEN(100002),
    REFRESH_TOKEN(100003),
    FINISHED_ORDERS(100004),
    SELECTED_LANGUAGE(100005),
    DEFAULT_PAYMENT_TYPE(100007),
    DEFAULT_PAYMENT_ID(100008),
    LAST_KNOWN_LATITUDE(100009),
    LAST_KNOWN_LONGITUDE(100010),
    LAST_KNOWN_ZOOM(100011),
    CANCELLATION_REASONS(100012),
    LAST_NOTIFICATION_ID(100013),
    FCM_ID(100014),
    LAST_OPENED_AUTHORIZATION_ID(100015),
    CLIENT_SECRET(100016),
}
