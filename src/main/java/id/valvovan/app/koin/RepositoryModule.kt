package id.valvovan.app.koin

import id.valvovan.app.domain.repository.LocalRepository
import id.valvovan.data.local.LocalDataSource
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.remote.RemoteDataSource
import id.valvovan.data.repository.PrayTimeRepository
import id.valvovan.data.repository.PrayTimeRepositoryImpl
import id.valvovan.data.repository.QuranRepository
import id.valvovan.data.repository.QuranRepositoryImpl
import id.valvovan.data.repository.Repository
import id.valvovan.data.repository.TranslationRepository
import id.valvovan.data.repository.TranslationRepositoryImpl
import org.koin.dsl.module

/**
 * The data layer the view models, workers and services inject: one of each, shared. The DAOs come
 * from databaseModule and the three services from networkModule.
 */
val repositoryModule = module {
    single { DataSession() }
    single { LocalRepository() }
    single { LocalDataSource(get(), get(), get(), get(), get(), get()) }
    single { RemoteDataSource(get(), get(), get()) }
    single { Repository(get(), get()) }
    single<QuranRepository> { QuranRepositoryImpl(get(), get()) }
    single<TranslationRepository> { TranslationRepositoryImpl(get(), get(), get()) }
    single<PrayTimeRepository> { PrayTimeRepositoryImpl(get(), get(), get()) }
}
