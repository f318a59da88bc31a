/*
 * Gson adapter factory that lets primitive float fields tolerate string values. A string in the
 * JSON is skipped and read as null, while numbers and all writing go to the adapter Gson would
 * otherwise use.
 */
package com.syleZa.LT.taxi1424.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.IOException

class GsonFloatTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Only the primitive float type matches, so boxed Float does not. Returning null lets Gson
        // try its other factories.
        return if (type.rawType != Float::class.javaPrimitiveType) {
            null
        } else {
            // getDelegateAdapter skips this factory, so the wrapped adapter is the one Gson would
            // pick without it and the read cannot recurse back here.
            val delegateAdapter = gson.getDelegateAdapter(this, type as TypeToken<Float>)

            FloatAdapter(delegateAdapter) as TypeAdapter<T>
        }
    }

    open class FloatAdapter(private var defaultAdapter: TypeAdapter<Float>) :
        TypeAdapter<Float>() {
        @Throws(IOException::class)
        override fun write(out: JsonWriter?, value: Float?) {
            defaultAdapter.write(out, value)
        }

        @Throws(IOException::class)
        override fun read(reader: JsonReader): Float? {
            if (reader.peek() == JsonToken.STRING) {
                reader.skipValue() // skip the problem string
                return null
            } else {
                return defaultAdapter.read(reader)
            }
        }
    }
}
