/*
 * Serves prayer-time lists and the list of calculation methods as coroutine Flows, picking a
 * source from the flags held in DataSession. With no saved coordinate it sends defaultPrayTime().
 * When isFromAPI is false it calculates times on the device with PrayTimeScript. Otherwise it uses
 * rows already in LocalDataSource, or downloads the month from RemoteDataSource, saves it, and
 * falls back to the device calculation if the request fails. Every list sent by these paths,
 * except the default list, passes through adjust, which adds per-prayer minute offsets read from
 * the session.
 */
package id.valvovan.data.repository

import android.util.Log
import com.batoulapps.adhan.CalculationMethod
import id.valvovan.data.defaultPrayTime
import id.valvovan.data.local.LocalDataSource
import id.valvovan.data.local.model.Coordinates
import id.valvovan.data.local.model.PrayTimeEntity
import id.valvovan.data.local.model.PrayTimesVersion
import id.valvovan.data.local.session.DataSession
import id.valvovan.data.mapper.parseToLocalDateTime
import id.valvovan.data.mapper.toSalahOnly
import id.valvovan.data.model.PrayTimeAdj
import id.valvovan.data.model.PrayTimeCalculationEntity
import id.valvovan.data.remote.RemoteDataSource
import id.valvovan.data.remote.network.ApiResponse
import id.valvovan.data.utils.Configuration
import id.valvovan.data.utils.Location
import id.valvovan.data.utils.PrayTimeScript
import id.valvovan.data.utils.Util
import id.valvovan.external.services.Crashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

/**
 * All state is read from dataSession on each collection, so a new coordinate, method or adjustment
 * takes effect on the next collect without rebuilding the repository.
 */
class PrayTimeRepositoryImpl(
    private val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    private val dataSession: DataSession
): PrayTimeRepository {


    /**
     * Relays the remote method list: thrown errors become ApiResponse.Error carrying only the
     * message, and any response type other than Success or Error is dropped.
     */
    override fun getPrayTimeMethods(): Flow<ApiResponse<List<PrayTimeCalculationEntity>>> {
        return flow {
            remoteDataSource.getPrayTimeMethods()
                .catch { emit(ApiResponse.Error(Exception(it.message))) }
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // Only the copy kept in the session is sorted by seq; the emitted list
                            // keeps the order in which the remote source returned it.
                            dataSession.setPrayTimeCalcList(response.data.sortedBy { it.seq })
                            emit(ApiResponse.Success(response.data))
                        }
                        is ApiResponse.Error -> emit(ApiResponse.Error(response.ex))
                        else -> Unit
                    }
                }
        }
    }

    /**
     * Sends one list, or nothing if an exception is thrown, because the catch only prints the
     * error and the flow then completes empty.
     */
    override fun getNextPrayTimes(): Flow<List<PrayTimeEntity>?> = channelFlow {
        try {
            val now = DateTime.now()
            val coordinates = dataSession.getCoordinate()
            val prayTimeCalculation = dataSession.getPrayTimeCalc()
            val isFromAPI = dataSession.isFromAPI()

            val data = localDataSource.getPrayTimes(
                now, prayTimeCalculation.code
            ).firstOrNull()

            /** Check data is downloaded? **/
            val isNotDownloaded = data == null || data.isEmpty()

            Log.d(
                TAG,
                "getNextPrayTimes() called coordinates $coordinates isFromAPI $isFromAPI method $prayTimeCalculation isNotDownloaded $isNotDownloaded"
            )
            // The local rows are already read above even when there is no coordinate; the default
            // list is sent without adjustment.
            if (coordinates == null) {
                send(defaultPrayTime())
                return@channelFlow
            }
            // The list is calculated for today and checked for any entry later than now; if none
            // is left, tomorrow's list is sent instead. For example, at 21:00 with isya at 19:10,
            // the check finds nothing, so the list for the next day is sent. The check runs on
            // unadjusted times.
            if (!isFromAPI) {
                val current = DateTime.now()
                val todayPrayTime =
                    getPrayTimesByCalculation(DateTime.now()).firstOrNull()?.find {
                        it.datetime.toDateTime() > current
                    }
                if (todayPrayTime != null) {
                    send(getPrayTimesByCalculation(DateTime.now()).firstOrNull()?.let { adjust(it) })
                } else {
                    send(getPrayTimesByCalculation(DateTime.now().plusDays(1)).firstOrNull()?.let { adjust(it) })
                }

            } else {
                // A missing or empty local result for the current day triggers a download;
                // otherwise the next-prayer list comes from local storage.
                when (isNotDownloaded) {
                    true -> {
                        send(getPrayTimesFromAPI(coordinates, now).firstOrNull()?.let { adjust(it) })
                    }
                    false -> {
                        send(
                            localDataSource.getNextPrayTimeList(
                                now.toLocalDateTime(), prayTimeCalculation.code
                            ).firstOrNull()?.let { adjust(it) }
                        )
                    }
                }
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Re-emits once for each list from getNextPrayTimes and picks the first entry later than now,
     * so it depends on the list being in time order. It emits null when the list is null or
     * everything is past. With isSalahOnly, the list is first narrowed by toSalahOnly.
     */
    override fun getNextPrayTime(isSalahOnly: Boolean): Flow<PrayTimeEntity?> = flow {
        getNextPrayTimes().collect { data ->
            val now = DateTime.now()
            val nextPrayList = if (isSalahOnly) data?.toSalahOnly() else data
            val nextPray = nextPrayList?.find {
                it.datetime.toDateTime() > now
            }
            emit(nextPray)
        }
    }

    /**
     * Same source choice as getNextPrayTimes but for the given day only, with no roll-over to the
     * next day; errors are sent to Crashlytics and nothing is emitted.
     */
    override fun getPrayTimes(dateTime: DateTime): Flow<List<PrayTimeEntity>?> = channelFlow {
        try {
            val coordinates = dataSession.getCoordinate()
            val prayTimeCalculation = dataSession.getPrayTimeCalc()
            val isFromAPI = dataSession.isFromAPI()

            val data = localDataSource.getPrayTimes(dateTime, prayTimeCalculation.code).firstOrNull()

            /** Check data is downloaded? **/
            val isNotDownloaded = data == null || data.isEmpty()

            if (coordinates == null) {
                send(defaultPrayTime())
                return@channelFlow
            }
            when (isFromAPI) {
                true -> {
                    when (isNotDownloaded) {
                        true -> {
                            send(getPrayTimesFromAPI(coordinates, dateTime).firstOrNull()?.let { adjust(it) })
                        }
                        false -> {
                            send(
                                localDataSource.getPrayTimes(
                                    dateTime, prayTimeCalculation.code
                                ).firstOrNull()?.let { adjust(it) }
                            )
                        }
                    }
                }
                false -> {
                    send(getPrayTimesByCalculation(dateTime).firstOrNull()?.let { adjust(it) })
                }
            }

        } catch (ex: Exception) {
            Crashlytics().recordError(ex)
            ex.printStackTrace()
        }
    }

    /**
     * Builds one PrayTimeEntity for each of the eight listed times for the day of dateTime, using
     * the session's method code and the Fajr and Isha settings.
     */
    override fun getPrayTimesByCalculation(dateTime: DateTime): Flow<List<PrayTimeEntity>> {
        Log.d(TAG, "getPrayTimesByCalculation() called with: dateTime = $dateTime")
        return channelFlow {
            try {
                val coordinate = dataSession.getCoordinate()
                val prayTimeCalculation = dataSession.getPrayTimeCalc()
                val method = prayTimeCalculation.code.toMethod()
                val calculation = PrayTimeScript(method)

                /** Adjusting Fajr Angle **/
                calculation.adjust(
                    PrayTimeScript.Time.FAJR,
                    Configuration.angle(prayTimeCalculation.fajr)
                )
                /** Adjusting Isha **/
                when (prayTimeCalculation.ishaType) {
                    "duration" -> calculation.adjust(
                        PrayTimeScript.Time.ISHA,
                        Configuration.minutes(prayTimeCalculation.isha)
                    )
                    "duration-ext" -> {
                        // In Ramadan the isha value is raised by 30 minutes before it is passed
                        // on, for example 90 becomes 120. An ishaType other than the three handled
                        // strings leaves Isha unadjusted.
                        if (isRamadan()) prayTimeCalculation.isha += 30
                        calculation.adjust(
                            PrayTimeScript.Time.ISHA,
                            Configuration.minutes(prayTimeCalculation.isha)
                        )
                    }
                    "angle" -> calculation.adjust(
                        PrayTimeScript.Time.ISHA,
                        Configuration.angle(prayTimeCalculation.isha)
                    )
                }
                // A null coordinate calculates at latitude 0.0 and longitude 0.0 rather than
                // failing.
                val location = Location(coordinate?.latitude ?: 0.0, coordinate?.longitude ?: 0.0, 10.0)
                val prays = calculation.getTimes(dateTime.toGregorianCalendar(), location)

                val prayTimes = mutableListOf<PrayTimeEntity>()
                arrayOf(
                    PrayTimeScript.Time.IMSAK,
                    PrayTimeScript.Time.FAJR,
                    PrayTimeScript.Time.SUNRISE,
                    PrayTimeScript.Time.DHUHA,
                    PrayTimeScript.Time.DHUHR,
                    PrayTimeScript.Time.ASR,
                    PrayTimeScript.Time.MAGHRIB,
                    PrayTimeScript.Time.ISHA
                ).forEach {
                    // Each time is joined to the date prefix ending in 'T', so a time of 04:32
                    // gives a string ending in T04:32 for the dateHourMinute parser. A missing
                    // time leaves the string ending at 'T', the parse throws, and the catch
                    // records the error and sends nothing.
                    val time = prays[it]?.let { data -> Util.toTime24(data) } ?: ""
                    val parsedTime = "${dateTime.toString("yyyy-MM-dd'T'")}$time"
                    prayTimes.add(
                        PrayTimeEntity(
                            id = "_${it.toPrayName()}",
                            name = it.toPrayName(),
                            datetime = ISODateTimeFormat.dateHourMinute().parseLocalDateTime(parsedTime),
                        )
                    )
                }
                send(prayTimes)
            } catch (ex: Exception) {
                Crashlytics().recordError(ex)
            }
        }
    }

    /**
     * Downloads the whole month of dateTime for the session's method. That method code is read
     * when this function is called, not when the flow is collected.
     */
    private fun getPrayTimesFromAPI(coordinates: Coordinates, dateTime: DateTime): Flow<List<PrayTimeEntity>> {
        val method = dataSession.getPrayTimeCalc().code
        return flow {
            val version = PrayTimesVersion(method, dateTime.toString("yyyy-MM"))
            remoteDataSource.getPrayTimes(
                coordinates.latitude, coordinates.longitude,
                dateTime.toString("yyyy-MM"), method
            )
                .flowOn(Dispatchers.Default)
                .catch { Crashlytics().recordError(it) }
                .collect { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // A null body ends handling of this response without emitting, so the
                            // caller's firstOrNull gets null.
                            val body = response.data.body() ?: return@collect
                            val data = parseToLocalDateTime(body, method)
                            // The full month is saved, so later calls for other days of that month
                            // find local rows and skip the download.
                            localDataSource.savePrayTime(data)

                            /** Rows of the requested day **/
                            val todays = data.filter {
                                // Rows are matched to the requested day by comparing yyyy-MM-dd
                                // strings.
                                it.datetime.toString("yyyy-MM-dd") == dateTime.toString("yyyy-MM-dd")
                            }
                            emit(todays)

                            // The version is recorded after the emit and only on success, keyed by
                            // method and yyyy-MM.
                            dataSession.setDownloadedPrayTimes(version)
                        }
                        is ApiResponse.Error -> {
                            /** When error to download from API **/
                            emitAll(getPrayTimesByCalculation(dateTime))
                        }
                        else -> Unit
                    }
                }
        }
    }

    /**
     * The names produced here become both the entity name and the id with a leading underscore,
     * and adjust matches offsets against the same names. SUNSET and any other value are not in the
     * calculated list.
     */
    private fun PrayTimeScript.Time.toPrayName() = when (this) {
        PrayTimeScript.Time.IMSAK -> "imsak"
        PrayTimeScript.Time.FAJR -> "subuh"
        PrayTimeScript.Time.SUNRISE -> "terbit"
        PrayTimeScript.Time.DHUHA -> "dhuha"
        PrayTimeScript.Time.DHUHR -> "dzuhur"
        PrayTimeScript.Time.ASR -> "ashar"
        PrayTimeScript.Time.MAGHRIB -> "maghrib"
        PrayTimeScript.Time.ISHA -> "isya"
        PrayTimeScript.Time.SUNSET -> "Sunset"
        else -> ""
    }
    

    /**
     * Applies the per-name offset to every entry and keeps the order.
     */
    private fun adjust(prays: List<PrayTimeEntity>) = prays.map { adjust(it) }
    
    /**
     * Looks up the session adjustment whose name equals the entry name, falling back to a default
     * PrayTimeAdj. A value of 2 moves 04:30 to 04:32, and a negative value moves the time earlier.
     */
    private fun adjust(pray: PrayTimeEntity): PrayTimeEntity {
        val adjust = dataSession.getPrayTimeAdj().find { it.name == pray.name } ?: PrayTimeAdj()
        return PrayTimeEntity(
            id = pray.id,
            name = pray.name,
            datetime = pray.datetime.plusMinutes(adjust.value)
        )
    }

    /**
     * Maps known method codes to the adhan library's CalculationMethod; any other code, including
     * a different spelling, maps to OTHER.
     */
    private fun getPrayTimeCalculationMethod(prayTime: PrayTimeCalculationEntity): CalculationMethod {
        return when (prayTime.code) {
            "KUWAIT" -> CalculationMethod.KUWAIT
            "MOONSIGHTING_COMMITTEE" -> CalculationMethod.MOON_SIGHTING_COMMITTEE
            "MUSLIM_WORLD_LEAGUE" -> CalculationMethod.MUSLIM_WORLD_LEAGUE
            "KARACHI" -> CalculationMethod.KARACHI
            "DUBAI" -> CalculationMethod.DUBAI
            "QATAR" -> CalculationMethod.QATAR
            "UMM_AL_QURA" -> CalculationMethod.UMM_AL_QURA
            "NORTH_AMERICA" -> CalculationMethod.NORTH_AMERICA
            "EGYPTIAN" -> CalculationMethod.EGYPTIAN
            "SINGAPORE" -> CalculationMethod.SINGAPORE
            else -> CalculationMethod.OTHER
        }
    }

    companion object {
        /**
         * The log tag takes the interface's simple name, not the implementation's.
         */
        val TAG = PrayTimeRepository::class.simpleName
    }
}
