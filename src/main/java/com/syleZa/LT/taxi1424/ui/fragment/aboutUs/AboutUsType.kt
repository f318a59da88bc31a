/*
 * Kinds of row in the About Us list; EMPTY is a blank row.
 */
package com.syleZa.LT.taxi1424.ui.fragment.aboutUs

enum class AboutUsType(value: Int) {
    EMPTY(0),
    RATE(1),
    FB(2),
    ABOUT_US(3),
    TERMS(4),
    RETURN_POLICY(5),
    PRIVACY(6)
}
