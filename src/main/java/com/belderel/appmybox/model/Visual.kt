package com.belderel.appmybox.model

/**
 * One of the nine collection pictures; name ("visual-01".."visual-09") is stored as categoryId.
 */
data class Visual(val name: String?)
