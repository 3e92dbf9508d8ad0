package com.belderel.appmybox.enums

// Kinds of model objects
enum class ModelType {
    /**
     * Unlike DialogType these names are mixed case, and valueOf matches them case-sensitively.
     */
    Collection,
    Box,
    Item
}
