/*
 * Names each login screen and pairs it with a string value.
 */
package com.syleZa.LT.taxi1424.ui.fragment.login

enum class LoginScreen(val value: String) {
    NONE("none"),
    PHONE_CODE("phoneCode"),
    SOCIAL("social"),
    PHONE_CODE_FROM_SOCIAL("phoneCodeFromSocial")
}
