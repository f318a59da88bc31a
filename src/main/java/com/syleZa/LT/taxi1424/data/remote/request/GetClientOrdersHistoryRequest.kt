package com.syleZa.LT.taxi1424.data.remote.request

/**
 * Request for the client's orders history
 * */

class GetClientOrdersHistoryRequest
