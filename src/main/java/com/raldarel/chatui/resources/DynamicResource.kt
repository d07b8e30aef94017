/*
 * Declares the lookups the chat UI uses for colors, drawables, strings, dimensions, XML and raw
 * streams, so they can be served from a skin package and not only from the app. Most lookups come
 * both by resource id and by file name, and several also come with or without a context.
 * ChatResources holds the instance and calls updateConfiguration when the locale changes.
 */
package com.raldarel.chatui.resources

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

import java.io.InputStream

interface DynamicResource {
    fun getValue(context: Context?, id: Int, outValue: TypedValue?, resolveRefs: Boolean)
    /**
     * May be null; autoConvertDensityOfGlobal in ChatResources converts density only when it is
     * present.
     */
    val resources: Resources?
    fun getColor(context: Context?, id: Int): Int
    fun getColor(id: Int): Int
    fun getColorStateList(context: Context?, id: Int): ColorStateList?
    fun getDrawable(context: Context?, id: Int): Drawable?
    fun getDrawable(context: Context?, filename: String?): Drawable?
    fun getDrawable(id: Int): Drawable?
    fun getString(context: Context?, filename: String?): String?
    fun getDimension(context: Context?, id: Int): Float
    fun getDimension(id: Int): Float
    /**
     * As with the platform Resources call, base scales a plain fraction and pbase scales a
     * parent-relative one.
     */
    fun getFraction(context: Context?, id: Int, base: Int, pbase: Int): Float
    fun getXml(context: Context?, id: Int): XmlResourceParser?
    fun getString(context: Context?, id: Int): String?
    fun openRawResource(context: Context?, id: Int): InputStream?
    fun openRawResource(context: Context?, filename: String?): InputStream?
    fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?)
}
