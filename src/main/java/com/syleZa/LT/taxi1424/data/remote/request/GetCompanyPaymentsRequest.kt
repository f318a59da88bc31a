/*
 * Empty request type for the company payments call, with no fields to send.
 */
package com.syleZa.LT.taxi1424.data.remote.request

class GetCompanyPaymentsRequest
