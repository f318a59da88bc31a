/*
 * Wraps a payment choice read through Gson and maps its string type onto PaymentMethodEnum.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.syleZa.LT.taxi1424.ui.fragment.payment.PaymentMethodEnum
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("paymentMethod")
    val paymentMethod: String,
    @SerializedName("card")
    val card: Card? = null,
    @SerializedName("companyPayment")
    val companyPayment: CompanyPayment? = null
) {
    /**
     * Returns the attached card's id, or null when there is no card.
     */
    fun getSelectedCard(): String? {
        if (this.card == null) {
            return null
        }
        return card.cardId
    }

    /**
     * Compares the string with the CARD and COMPANY types, and any other value falls back to CASH.
     */
    val getPaymentMethod: PaymentMethodEnum
        get() = if (paymentMethod == PaymentMethodEnum.CARD.type)
            PaymentMethodEnum.CARD
        else if (paymentMethod == PaymentMethodEnum.COMPANY.type)
            PaymentMethodEnum.COMPANY
        else PaymentMethodEnum.CASH

}
