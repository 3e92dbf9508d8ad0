/*
 * Holds a user's id, email and file references, with policy and consent choices stored as nullable
 * Ints.
 */
package com.belderel.appmybox.model

import com.google.gson.annotations.Expose

data class User(@Expose val id: String?, @Expose val email: String?, @Expose var fileReferences: MutableList<FileReference>? = arrayListOf(), @Expose val privacyPolicy: Int?, @Expose val termsAndConditions: Int?, @Expose var essentials: Int?, @Expose var marketing: Int?, @Expose var statistics: Int?)
