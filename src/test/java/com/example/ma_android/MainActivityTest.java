/*
 * Drives MainActivity through its views as a user would and checks the texts it shows. A fresh
 * activity is set up before each case; enter opens the keypad with a help button, keys digits and
 * confirms, and the dates, weekday, day count, ages and lunar line are read back as strings.
 * Several expectations depend on the current date through today.
 */
package com.example.ma_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.LocalDate;

/** Each job of the screen, driven as a user does: taps on its views, then what they show. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * LocalDate.toString gives yyyy-mm-dd, the form the date fields display; JUnit builds a new
     * instance per case, so it is read once per case.
     */
    private final String today = LocalDate.now().toString();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean keypadShown() {
        return activity.findViewById(R.id.InputPnl).getVisibility() == View.VISIBLE;
    }

    /** Opens the keypad with the given button, keys the digits and presses 확인. */
    private void enter(int helpBtn, String digits) {
        tap(helpBtn);
        keys(digits);
        tap(R.id.KeyEntBtn);
    }

    private void keys(String digits) {
        int[] key = {R.id.Key0Btn, R.id.Key1Btn, R.id.Key2Btn, R.id.Key3Btn, R.id.Key4Btn,
                R.id.Key5Btn, R.id.Key6Btn, R.id.Key7Btn, R.id.Key8Btn, R.id.Key9Btn};
        // Each character indexes key by its digit value, so only 0-9 may appear.
        for (char c : digits.toCharArray()) tap(key[c - '0']);
    }

    @Test
    public void startShowsTodayWithTheKeypadHidden() {
        assertEquals(today, text(R.id.DateEdit1Txt));
        assertEquals(today, text(R.id.DateEdit2Txt));
        assertFalse(keypadShown());
        assertTrue(((RadioButton) activity.findViewById(R.id.ChtSelt0Opt)).isChecked());
        // Birth and now both start as today, hence 0 days.
        assertEquals("0", text(R.id.ChtDays1Edt));
    }

    @Test
    public void birthDateOnTheKeypadGivesWeekdayDaysAndAges() {
        // Now is entered first; entering the birth date then recomputes everything against
        // 2024-03-01.
        enter(R.id.ChtNowHelpBtn, "20240301");
        enter(R.id.ChtBirthHelpBtn, "20000615");
        assertEquals("2000-06-15", text(R.id.DateEdit1Txt));
        assertEquals("2000-06-15", text(R.id.ChtYang1Edt));
        assertEquals("목요일", text(R.id.ChtYoilEdt));
        // 2000-06-15 to 2024-06-15 is 24 × 365 + 6 leap days = 8766; less the 106 days from
        // 2024-03-01 to 2024-06-15 gives 8660.
        assertEquals("8660", text(R.id.ChtDays1Edt));
        // 25 counts the birth year as 1: 2024 − 2000 + 1; 23 counts whole years since the last
        // birthday, 2023-06-15.
        assertEquals("25", text(R.id.ChtAge1Edt));
        assertEquals("23", text(R.id.ChtMAge1Edt));
        assertEquals("2023-06-15", text(R.id.ChtMAge1Lbl));
        // The lunar date of the birth with its year's cycle name; unlike a leap-month birth, no 윤달
        // suffix.
        assertEquals("경진년 2000-05-14", text(R.id.ChtYang10Edt));
        assertFalse(keypadShown());
    }

    @Test
    public void nowDateOnTheKeypadChangesTheAges() {
        enter(R.id.ChtNowHelpBtn, "21000101");
        assertEquals("2100-01-01", text(R.id.DateEdit2Txt));
        // Birth is still today, so the age counted by year is 2100 − this year + 1.
        assertEquals(String.valueOf(2101 - LocalDate.now().getYear()), text(R.id.ChtAge1Edt));
    }

    @Test
    public void keypadEditsAndCancelKeepsBothDates() {
        tap(R.id.ChtBirthHelpBtn);
        assertEquals("생  일", text(R.id.KeyTitleTxt));
        // The ninth digit is dropped once eight are shown.
        keys("200006159");
        assertEquals("20000615", text(R.id.KeyDispTxt));
        tap(R.id.KeyBsBtn);
        assertEquals("2000061", text(R.id.KeyDispTxt));
        tap(R.id.KeyDelBtn);
        assertEquals("", text(R.id.KeyDispTxt));
        keys("20000615");
        tap(R.id.KeyCancelBtn);
        assertFalse(keypadShown());
        assertEquals(today, text(R.id.DateEdit1Txt));
        assertEquals(today, text(R.id.DateEdit2Txt));
    }

    @Test
    public void resetNowShowsTodayAgain() {
        enter(R.id.ChtNowHelpBtn, "20240301");
        tap(R.id.ChtNowSetBtn);
        assertEquals(today, text(R.id.DateEdit2Txt));
    }

    @Test
    public void lunarAndLeapMonthBirthConvertToSolar() {
        tap(R.id.ChtSelt1Opt);
        enter(R.id.ChtBirthHelpBtn, "20000101");
        assertEquals("2000-02-05", text(R.id.ChtYang1Edt));
        tap(R.id.ChtSelt2Opt);
        enter(R.id.ChtBirthHelpBtn, "20230201");
        assertEquals("2023-03-22", text(R.id.ChtYang1Edt));
    }

    @Test
    public void recreatedScreenShowsTheCalendarItUses() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.ChtSelt1Opt).performClick();
        // After recreation the solar button is checked again and 20000101 is read as solar.
        activity = controller.recreate().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.ChtSelt0Opt)).isChecked());
        enter(R.id.ChtBirthHelpBtn, "20000101");
        assertEquals("2000-01-01", text(R.id.ChtYang1Edt));
    }

    @Test
    public void solarBirthInALeapMonthShowsTheLeapLunarLine() {
        enter(R.id.ChtBirthHelpBtn, "20230322");
        // 2023-03-22 starts leap month 2023-02 in the lunar table, hence the suffix.
        assertEquals("계묘년 2023-02-01 윤달", text(R.id.ChtYang10Edt));
    }

    @Test
    public void agesByTheEnteredDateRollOverSixMonthsEarlier() {
        enter(R.id.ChtNowHelpBtn, "20240301");
        enter(R.id.ChtBirthHelpBtn, "20000331");
        assertEquals("23", text(R.id.ChtMAge2Edt));
        assertEquals("2023-03-31", text(R.id.ChtMAge2Lbl));
        assertEquals("24", text(R.id.ChtIAge2Edt));
        // 23 whole years since 2023-03-31, while 24 counts from 2023-10-01, six months past that
        // birthday with the missing September 31 taken as October 1.
        assertEquals("2023-10-01", text(R.id.ChtIAge2Lbl));
    }

    @Test
    public void exitFinishes() {
        tap(R.id.ChtExitBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void enterRefusesShortInputBadMonthAndYearOutOfRange() {
        tap(R.id.ChtBirthHelpBtn);
        // Too short, month 13, before 1900 and after 2100.
        for (String bad : new String[] {"2000061", "20001301", "18991231", "21010101"}) {
            // The keypad stays open after a refused entry, so the last digits are cleared before
            // each try.
            tap(R.id.KeyDelBtn);
            keys(bad);
            tap(R.id.KeyEntBtn);
            assertTrue(bad, keypadShown());
            assertEquals(today, text(R.id.DateEdit1Txt));
        }
    }

    @Test
    public void helpButtonsDoNothingWhileTheKeypadIsOpen() {
        tap(R.id.ChtBirthHelpBtn);
        keys("2");
        // While the keypad is open these taps neither retitle it nor clear the digit.
        tap(R.id.ChtNowHelpBtn);
        tap(R.id.ChtBirthHelpBtn);
        assertEquals("생  일", text(R.id.KeyTitleTxt));
        assertEquals("2", text(R.id.KeyDispTxt));
    }

    @Test
    public void noAgesForBirthAfterNowNoSuchDayOrUnconvertibleLunarDate() {
        enter(R.id.ChtNowHelpBtn, "20240301");
        // Birth a day after now: the solar date shows but both ages stay empty.
        enter(R.id.ChtBirthHelpBtn, "20240302");
        assertEquals("2024-03-02", text(R.id.ChtYang1Edt));
        assertEquals("", text(R.id.ChtAge1Edt));
        assertEquals("", text(R.id.ChtAge2Edt));
        // 2023 has no Feb 30, so the solar field itself empties.
        enter(R.id.ChtBirthHelpBtn, "20230230");
        assertEquals("", text(R.id.ChtYang1Edt));
        assertEquals("", text(R.id.ChtAge1Edt));
        // Switching to leap month recomputes at once; leap 2023-02 has only 29 days, so day 30
        // gives nothing.
        tap(R.id.ChtSelt2Opt);
        assertEquals("", text(R.id.ChtYoilEdt));
        assertEquals("", text(R.id.ChtAge1Edt));
        assertEquals("", text(R.id.ChtAge2Edt));
    }

    @Test
    public void agesOnTheBirthdayAndTheDayBefore() {
        enter(R.id.ChtBirthHelpBtn, "20000615");
        // On the birthday the whole-year age reaches 24 and the day before it is 23, while the age
        // counted by year stays 25.
        enter(R.id.ChtNowHelpBtn, "20240615");
        assertEquals("25", text(R.id.ChtAge1Edt));
        assertEquals("24", text(R.id.ChtMAge1Edt));
        assertEquals("24", text(R.id.ChtMAge2Edt));
        enter(R.id.ChtNowHelpBtn, "20240614");
        assertEquals("25", text(R.id.ChtAge1Edt));
        assertEquals("23", text(R.id.ChtMAge1Edt));
        assertEquals("23", text(R.id.ChtMAge2Edt));
    }
}
