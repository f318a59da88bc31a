/*
 * Holds a country's name, dial code and code as mutable strings.
 */
package com.syleZa.LT.taxi1424.data.repository.model

data class PhoneCode(
    var name: String,
    var dialCode: String,
    var code: String
)
