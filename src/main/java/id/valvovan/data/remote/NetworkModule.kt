/*
 * Builds the app's HTTP stack as Koin singletons: one OkHttpClient is configured once and injected
 * into three Retrofit instances, each bound to its own base URL and service interface and using
 * Gson for JSON. Koin creates each single lazily on first request, so the client and the services
 * are built only when something first asks for them, and every service then shares the same
 * interceptors and timeouts.
 */
package id.valvovan.data.remote

import android.content.Context
import id.valvovan.data.remote.network.ApiService
import id.valvovan.data.remote.network.KemenagApiService
import id.valvovan.data.remote.network.MediaApiService
import id.valvovan.data.remote.network.TokenInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {
    // Interceptors run in the order added, so TokenInterceptor sees and can change each request
    // before networkLogger does; its Context is resolved from the Koin graph when this client is
    // first built.
    single {
        okhttp3.OkHttpClient.Builder()
            .addInterceptor(TokenInterceptor(get<Context>()))
            .addInterceptor(networkLogger)
            .readTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .connectTimeout(60, java.util.concurrent.TimeUnit.SECONDS)
            .build()
    }

    // Each base URL is a setting (a system property) whose default is the real host, so runs and
    // tests can point the services at the stand-in server on this machine.
    single<ApiService> {
        Retrofit.Builder()
            .baseUrl(System.getProperty("valvovan.sourceUrl", "https://source.learnapp.example"))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ApiService::class.java)
    }

    single<MediaApiService> {
        Retrofit.Builder()
            .baseUrl(System.getProperty("valvovan.mediaUrl", "https://media.learnapp.example/"))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(MediaApiService::class.java)
    }

    single<KemenagApiService> {
        Retrofit.Builder()
            .baseUrl(System.getProperty("valvovan.apiUrl", "https://api.learnapp.example/"))
            .client(get<OkHttpClient>())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(KemenagApiService::class.java)
    }
}

/**
 * Level NONE makes the interceptor pass traffic through without logging anything; raising the
 * level here affects every service, because all of them share the one client.
 */
val networkLogger: HttpLoggingInterceptor = run {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.NONE

        logger
    }
