/*
 * Lists the dialogs that can be shown over the no-order screens, each paired with a distinct
 * integer.
 */
package com.syleZa.LT.taxi1424.ui.fragment.noOrder

enum class NoOrderDialogScreen(value: Int) {
    NONE(0), ADD_PAYMENT_CARD(1), HISTORY_ORDERS_DETAILS(2), FAVORITES_PLACES(3), SAVE_ADDRESS(4), ADD_ADDRESS(5),
    FIRST(6), LAST(7), EMAIL(8), DELETE_ACCOUNT(9), WEBVIEW(10), COMMENT(11), HTML_TEXT(12), PROMO_CODE(13),
    CATEGORIES_DETAILS(14), WALLET(15), RATE(16)
}
