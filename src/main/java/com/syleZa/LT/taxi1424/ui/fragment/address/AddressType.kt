/*
 * Kinds of address source; AddressAdapter picks each row's icon from them.
 */
package com.syleZa.LT.taxi1424.ui.fragment.address

enum class AddressType(value: String) {
    GOOGLE("google"),
    HISTORY("history"),
    FAVOURITES("favourites"),
    NEAREST("nearest")
}
