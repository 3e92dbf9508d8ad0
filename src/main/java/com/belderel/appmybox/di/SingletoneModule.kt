/*
 * Provides AppMyBoxRepo and UserRepository. With no scope annotation, Dagger calls these methods
 * again for every injection.
 */
package com.belderel.appmybox.di

import com.belderel.appmybox.data.UserRepository
import com.belderel.appmybox.db.AppMyBoxRepo

import dagger.Module
import dagger.Provides

@Module
class SingletoneModule {

    @Provides
    fun provideRepo(): AppMyBoxRepo {
        return AppMyBoxRepo()
    }

    @Provides
    fun provideUserRepository(): UserRepository {
        return UserRepository()
    }
}
