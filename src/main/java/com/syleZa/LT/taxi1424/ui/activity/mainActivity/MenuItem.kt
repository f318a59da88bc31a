/*
 * An immutable menu entry: a type plus its display title.
 */
package com.syleZa.LT.taxi1424.ui.activity.mainActivity

data class MenuItem(val type: MenuType,
                    val title: String
)
