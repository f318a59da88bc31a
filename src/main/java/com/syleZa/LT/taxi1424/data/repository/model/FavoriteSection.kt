/*
 * Declares an empty class with no properties, constructor parameters or members.
 */
package com.syleZa.LT.taxi1424.data.repository.model

class FavoriteSection
