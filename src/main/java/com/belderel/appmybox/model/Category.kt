package com.belderel.appmybox.model

/**
 * A box or item category: name is the key (built-in ones name their string and drawable), label
 * what the list shows.
 */
data class Category(val name: String, val label: String)
