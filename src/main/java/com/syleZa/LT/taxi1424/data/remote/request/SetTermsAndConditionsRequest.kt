/*
 * Fieldless class, so Gson writes an instance as an empty JSON object.
 */
package com.syleZa.LT.taxi1424.data.remote.request

class SetTermsAndConditionsRequest
