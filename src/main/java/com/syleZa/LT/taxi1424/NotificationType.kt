package com.syleZa.LT.taxi1424

/**
 * Push message types, matched against the message's numeric "id". The values follow the
 * push_type_N texts where one exists (2, 4, 6); the others are this app's own choice.
 */
enum class NotificationType(val value: Int) {
    TAXI_IS_FOUND(1),
    TAXI_IN_HOUR(2),
    TAXI_IS_HERE(3),
    TAXI_WILL_WAIT(4),
    NO_TAXI(6),
    GOING(9),
    DESTINATION_REACHED(11),
    TAXI_IS_CANCELED(33),
    CLIENT_GET_MONEY_FROM_TVS(100),
    AUTHORIZATION(101)
}
