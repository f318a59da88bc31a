/*
 * Gson-mapped company record in which every field, including companyPays, is a string.
 */
package com.syleZa.LT.taxi1424.data.repository.model

import com.google.gson.annotations.SerializedName

data class CompanyPayment(
    @SerializedName("companyId") val companyId:String,
    @SerializedName("companyName") val companyName:String,
    @SerializedName("companyPays") val companyPays:String
)
