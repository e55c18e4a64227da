/*
 * Works out which prayer is in progress and which comes next at a given instant, using the day's
 * times computed by the adhan PrayerTimes base class. Both checks compare the instant against the
 * stored times from isha back to fajr and stop at the first one already reached, so sunrise is
 * never returned. The no-argument forms use the current clock.
 */
package id.valvovan.external.utilities;

import com.batoulapps.adhan.CalculationParameters;
import com.batoulapps.adhan.Coordinates;
import com.batoulapps.adhan.Prayer;
import com.batoulapps.adhan.PrayerTimes;
import com.batoulapps.adhan.data.DateComponents;

import java.util.Date;

public class CustomPrayerTimes extends PrayerTimes {
    public CustomPrayerTimes(Coordinates coordinates, DateComponents date, CalculationParameters calculationParameters) {
        super(coordinates, date, calculationParameters);
    }

    @Override
    public Prayer currentPrayer() {
        return this.currentPrayer(new Date());
    }

    @Override
    public Prayer currentPrayer(Date at) {

        // Checking latest first means the first time already reached is the latest started prayer;
        // for an instant between asr and maghrib, isha and maghrib are still ahead, asr is not, so
        // ASR is returned.
        long _at = at.getTime();
        long diff;

        diff = this.isha.getTime() - _at;
        // A difference of exactly zero counts as reached, so a prayer is current from its exact
        // instant.
        if (diff <= 0) {
            return Prayer.ISHA;
        }

        diff = this.maghrib.getTime() - _at;
        if (diff <= 0) {
            return Prayer.MAGHRIB;
        }

        diff = this.asr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.ASR;
        }

        diff = this.dhuhr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.DHUHR;
        }

        diff = this.fajr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.FAJR;
        }

        // Reached only before fajr.
        return Prayer.NONE;
    }

    @Override
    public Prayer nextPrayer() {
        return this.nextPrayer(new Date());
    }

    @Override
    public Prayer nextPrayer(Date at) {

        long _at = at.getTime();
        long diff;

        diff = this.isha.getTime() - _at;
        if (diff <= 0) {
            // After isha no later prayer remains today.
            return Prayer.NONE;
        }

        diff = this.maghrib.getTime() - _at;
        if (diff <= 0) {
            return Prayer.ISHA;
        }

        diff = this.asr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.MAGHRIB;
        }

        diff = this.dhuhr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.ASR;
        }

        diff = this.fajr.getTime() - _at;
        if (diff <= 0) {
            return Prayer.DHUHR;
        }

        // Before fajr, fajr is the next prayer.
        return Prayer.FAJR;
    }

    @Override
    public Date timeForPrayer(Prayer prayer) {

        switch (prayer) {
            case FAJR: {
                return this.fajr;
            }
            case SUNRISE: {
                return this.sunrise;
            }
            case DHUHR: {
                return this.dhuhr;
            }
            case ASR: {
                return this.asr;
            }
            case MAGHRIB: {
                return this.maghrib;
            }
            case ISHA: {
                return this.isha;
            }
            // Any prayer not listed above, such as NONE, yields null.
            default: {
                return null;
            }
        }
    }
}
