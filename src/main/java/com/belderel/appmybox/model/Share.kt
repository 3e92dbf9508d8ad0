/*
 * Links a user email to a shared entity, named by id and type.
 */
package com.belderel.appmybox.model

import com.google.gson.annotations.Expose

data class Share(@Expose val id: String?, @Expose val userEmail: String?, @Expose var entityId: String?, @Expose var entityType: String?)
