package com.syleZa.LT.taxi1424.ui.fragment.settingsNavigation.profile

/**
 * Enum class representing different types of profile information.
 * This class is used to categorize the various fields that a user profile can contain,
 * allowing for easier data handling and display in the UI.
 */
enum class ProfileType(value: Int) {
    /**
     * The number is a plain constructor parameter, not a property. Each value equals its ordinal.
     */
    FIRST_NAME(0),
    LAST_NAME(1),
    EMAIL(2),
    PHONE(3),
    RATING(4),
    DELETE_ACCOUNT(5)
}
