/*
 * Gson deserializer for java.sql.Time that tries a pattern with seconds first and a minutes-only
 * one second, and throws JsonParseException when neither fits.
 */
package com.belderel.appmybox.utils

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.sql.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Reads java.sql.Time from "HH:mm:ss" or "HH:mm".
 */
class TimeDeserializer : JsonDeserializer<Time> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Time {
        val text = json.asString
        // Order matters: parse ignores trailing text, so "HH:mm" alone would accept "10:30:15" and
        // drop the seconds.
        for (pattern in listOf("HH:mm:ss", "HH:mm")) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ROOT)
                // Non-lenient, so "25:00" fails rather than rolling over.
                format.isLenient = false
                return Time(format.parse(text)!!.time)
            } catch (_: ParseException) {
            }
        }
        throw JsonParseException("Unparseable time: $text")
    }
}
