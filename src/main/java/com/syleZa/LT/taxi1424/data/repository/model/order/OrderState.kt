/*
 * Groups order state strings as constants for comparison with status values.
 */
package com.syleZa.LT.taxi1424.data.repository.model.order

class OrderState {
    companion object {
        const val NONE = "NONE"
        const val SEARCHING = "SEARCHING"
        const val ARRIVES = "ARRIVES"
        /**
         * Constant names WAITING and GOING hold the strings ARRIVED and ONGOING.
         */
        const val WAITING = "ARRIVED"
        const val FORCED_WAITING = "FORCED_WAITING"
        const val GOING = "ONGOING"
        const val FINISHED = "FINISHED"
    }
}
