package com.syleZa.LT.taxi1424.data.repository.model
