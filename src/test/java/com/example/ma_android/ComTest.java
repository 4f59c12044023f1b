/*
 * Checks Com's calendar helpers against known dates: month lengths under Gregorian leap rules,
 * weekdays, day counts and the sixty-year cycle names.
 */
package com.example.ma_android;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The date rules that the age jobs rest on. */
public class ComTest {
    @Test
    public void lastDayFollowsGregorianLeapYearsAndRefusesMonthZero() {
        assertEquals(28, Com.giGetLastDay(1900, 2));
        assertEquals(29, Com.giGetLastDay(2000, 2));
        assertEquals(29, Com.giGetLastDay(2024, 2));
        // Month 0 returns 0 before YearMonth.of is reached, which would throw.
        assertEquals(0, Com.giGetLastDay(0, 0));
    }

    @Test
    public void weekdayAndDaysBetweenDates() {
        assertEquals("토요일", Com.gsDateOfWeek("20000205"));
        assertEquals("일요일", Com.gsDateOfWeek("20240303"));
        // 2024 is a leap year, so Feb 29 lies between: 2 days.
        assertEquals(2, Com.giStDateEdDateDay("20240228", "20240301"));
        assertEquals(0, Com.giStDateEdDateDay("20240301", "20240301"));
    }

    @Test
    public void sexagenaryYearWrapsAtTheCycleEdge() {
        assertEquals("계해년", Com.gsYearMiDisp(1983));
        // 1984 − 4 = 1980 is 0 mod 10 and mod 12, so both indices restart at 갑 and 자.
        assertEquals("갑자년", Com.gsYearMiDisp(1984));
        assertEquals("기해년", Com.gsYearMiDisp(1899));
    }
}
