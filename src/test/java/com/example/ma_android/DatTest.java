/*
 * Checks the lunar month table that Dat.gtInitDataExecute fills and Com.gsMiDateConvert reads:
 * each row is an 8-digit solar start date followed by a lunar year-month, '*' marking a leap
 * month, and the next row's start ends it. Every case fills the table first.
 */
package com.example.ma_android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Dat's lunar month table and Com.gsMiDateConvert over it. */
public class DatTest {
    @Test
    public void tableHoldsEveryMonthWithSpansOf29Or30Days() {
        Dat.gtInitDataExecute();
        // A copy, since comparing the live array with itself after the second fill would always
        // pass; the second fill must neither append rows nor change any.
        String[] first = Dat.GsDateChg.clone();
        assertEquals(1683, Dat.GiDateCnt);
        assertEquals("19000101189912", Dat.GsDateChg[1]);
        assertEquals("19000924190008*", Dat.GsDateChg[10]);
        for (int i = 1; i < Dat.GiDateCnt; i++) {
            int span = Com.giStDateEdDateDay(Str.gsMid(Dat.GsDateChg[i], 1, 8), Str.gsMid(Dat.GsDateChg[i + 1], 1, 8));
            assertTrue(Dat.GsDateChg[i] + " spans " + span, span == 29 || span == 30);
        }
        Dat.gtInitDataExecute();
        assertEquals(1683, Dat.GiDateCnt);
        assertArrayEquals(first, Dat.GsDateChg);
    }

    @Test
    public void solarToLunarMarksLeapMonthsAndTheYearBefore() {
        Dat.gtInitDataExecute();
        // 2000-02-05 is the start of row 200001, so day 0 + 1 = 01 and flag 0 give 200001010.
        assertEquals("200001010", Com.gsMiDateConvert(2000, 2, 5, 0));
        assertEquals("202302011", Com.gsMiDateConvert(2023, 3, 22, 0));
        // Solar 1900-01-01 still falls in lunar month 1899-12.
        assertEquals("189912010", Com.gsMiDateConvert(1900, 1, 1, 0));
        assertEquals("192108010", Com.gsMiDateConvert(1921, 9, 2, 0));
        assertEquals("201601010", Com.gsMiDateConvert(2016, 2, 8, 0));
    }

    @Test
    public void lunarToSolarForPlainAndLeapMonths() {
        Dat.gtInitDataExecute();
        assertEquals("20000205", Com.gsMiDateConvert(2000, 1, 1, 1));
        assertEquals("20230322", Com.gsMiDateConvert(2023, 2, 1, 2));
        assertEquals("20200606", Com.gsMiDateConvert(2020, 4, 15, 2));
        assertEquals("20041112", Com.gsMiDateConvert(2004, 10, 1, 1));
    }

    @Test
    public void datesTheTableCannotConvertGiveZeros() {
        Dat.gtInitDataExecute();
        // Leap month 2023-02 spans 29 days, so day 30 is refused.
        assertEquals("00000000", Com.gsMiDateConvert(2023, 2, 30, 2));
        assertEquals("00000000", Com.gsMiDateConvert(2024, 4, 1, 2));
        assertEquals("00000000", Com.gsMiDateConvert(2035, 12, 1, 1));
        assertEquals("000000000", Com.gsMiDateConvert(2035, 12, 29, 0));
        // Before the first row's 1900-01-01 start, so no range holds it.
        assertEquals("000000000", Com.gsMiDateConvert(1899, 12, 31, 0));
    }
}
