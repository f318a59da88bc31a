/*
 * Gson-mapped model of a taxi order, where each property is bound to a JSON key by its
 * SerializedName annotation. Order holds the order's state, route and price fields, and nests
 * types for the assigned driver, the running odometer and price breakdown, a company comment and a
 * scheduled date and time. Two helper methods turn the nullable arrival and waiting values into
 * plain numbers for callers.
 */
package com.syleZa.LT.taxi1424.data.repository.model.order

import com.syleZa.LT.taxi1424.data.repository.model.Category
import com.syleZa.LT.taxi1424.data.repository.model.Location1424
import com.syleZa.LT.taxi1424.data.repository.model.PaymentMethod
import com.google.gson.annotations.SerializedName

/**
 * orderId is the only primary-constructor property, so it alone drives the generated equals,
 * hashCode, toString and copy; two orders with the same id compare equal even if every body field
 * differs.
 */
data class Order(@SerializedName("id")
                 var orderId: String)
    {

        @SerializedName("orderStarted")
        var orderStarted = 0

        /**
         * Kept nullable so that a missing value stays distinct from 0; callers that need a number
         * read it through safeDriverArrived.
         */
        @SerializedName("driverArrived")
        var driverArrived: Int? = null

        /**
         * Nullable for the same reason as driverArrived; safeDriverWillWait supplies the fallback.
         */
        @SerializedName("driverWillWait")
        var driverWillWait: Int? = null

        @SerializedName("orderState")
        var orderState = ""

        /**
         * Unlike locationTo, this is never null from Kotlin code and starts at coordinates 0.0,
         * 0.0 until a value is assigned.
         */
        @SerializedName("locationFrom")
        var locationFrom = Location1424(0.0, 0.0)

        @SerializedName("locationTo")
        var locationTo: Location1424? = null

        @SerializedName("driverData")
        var driverData: DriverData? = null

        @SerializedName("paymentMethod")
        var paymentMethod: PaymentMethod? = null

        @SerializedName("category")
        var category: Category? = null

        @SerializedName("odometer")
        var odometer: Odometer? = null

        @SerializedName("companyComment")
        var companyComment: CompanyComment? = null

        @SerializedName("scheduled")
        var scheduled: Scheduled? = null

        @SerializedName("canCancelOrderAfter")
        var canCancelOrderAfter = 0

        @SerializedName("comment")
        var comment: String? = null
            /**
             * The private setter means code outside Order can read the comment but cannot assign
             * it.
             */
            private set

        @SerializedName("orderRate")
        var orderRate: Int? = null

        @SerializedName("canChangePayment")
        var canChangePayment = true

        @SerializedName("preliminaryPrice")
        var preliminaryPrice = 0f


        // Falls back to the current time in seconds when the arrival time is unknown
        fun safeDriverArrived(): Int = driverArrived ?: (System.currentTimeMillis()/1000).toInt()
        /**
         * Only null triggers the fallback, so a sent 0 stays 0 while a missing value gives 300.
         */
        fun safeDriverWillWait(): Int = driverWillWait ?: 300

        /**
         * Wraps a single string because the JSON carries the company comment as an object with its
         * own comment key.
         */
        data class CompanyComment(@SerializedName("comment")
                                  val comment: String)

        data class DriverData(@SerializedName("driverId")
                              var driverId: String,
                          
                              @SerializedName("driverName")
                              var driverName: String,
                          
                              @SerializedName("driverSurname")
                              var driverSurname: String?,
                              
                              @SerializedName("licence")
                              var licence: String?,
                          
                              @SerializedName("driverRating")
                              var driverRating: Double,
                          
                              @SerializedName("carModel")
                              var carModel: String,
                          
                              @SerializedName("carPlateNumber")
                              var carPlateNumber: String,
                          
                              @SerializedName("carPhotoUrl")
                              var carPhotoUrl: String,
                          
                              @SerializedName("carPhotoRegular")
                              var carPhotoRegular: String,

                              @SerializedName("currentSpeed")
                              var currentSpeed: Int,

                              @SerializedName("driverLocation")
                              var driverLocation: Location1424,

                              @SerializedName("secondOrderSearchLocation")
                              var secondOrderSearchLocation: Location1424)

        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys
         * absent from the JSON then keep these zero or false values.
         */
        data class Odometer(@SerializedName("cityDistance")
                            var cityDistance: Double = 0.0,
                        
                            @SerializedName("districtDistance")
                            var districtDistance: Double = 0.0,
                        
                            @SerializedName("waitTime")
                            var waitTime: Float = 0.0f,
                        
                            @SerializedName("waitTimeWithoutOdometer")
                            var waitTimeBeforeOdometer: Int = 0,
                        
                            @SerializedName("price")
                            var price: Float = 0.0f,
                        
                            @SerializedName("waitPrice")
                            var waitPrice: Float = 0.0f,
                        
                            @SerializedName("waitOvertimePrice")
                            var waitOvertimePrice: Float = 0.0f,
                        
                            @SerializedName("waitOvertimeDuration")
                            var waitOvertimeDuration: Int = 0,
                        
                            @SerializedName("emoney")
                            var emoney: Float = 0.0f,

                            @SerializedName("usedEmoneyValue") val usedEmoneyValue: Float = 0.0f,
                        
                            @SerializedName("useEmoney")
                            var useEmoney: Boolean = false)

        /**
         * Date and time are kept as the two separate strings the JSON sends, and nothing here
         * parses or checks their format.
         */
        data class Scheduled(@SerializedName("scheduledDate")
                             var scheduledDate: String,
                         
                             @SerializedName("scheduledTime")
                             var scheduledTime: String)

    }
