/*
 * Computes and shows several ages from a birth date and a reference "now" date, with the working
 * state kept in static fields of Com. onCreate sends every button to one of two click listeners,
 * binds the views, then ftFirstExecute sets both dates to the system date and runs the first
 * computation. Dates are typed on an on-screen keypad: a help button sets Com.GiKeySelect to 1
 * (birth) or 2 (now) and shows the panel, digit keys build up to eight characters, and Enter
 * checks the YYYYMMDD text, stores it in the chosen date and recomputes. ftComputeAgeExecute
 * clears the results, converts a lunar or leap-month birth date to solar, checks day ranges, then
 * fills in the weekday, the lunar-year line and two sets of ages.
 */
package com.example.ma_android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

//     화면 정의
/*
Btn : 버 튼
Edt : 입력용 or Display
Lbl : 짧은 Display
 */
public class MainActivity
        extends AppCompatActivity {
    // 화면 객체 변수
    Button ChtExit_Btn;                 // 종  료
    TextView MdoTitle_Lbl;              // Title
    TextView ChtTitle_Btn;              // Title
    TextView ChtBirth_Btn;              // 생일
    TextView DateEdit1_Txt;             // 생일 Value
    Button ChtBirthHelp_Btn;            // 도움말
    TextView ChtBirthSel_Btn;          // 음력 or 양력 선택
    RadioGroup ChtSelt_Rgr;           // 선택
    RadioButton ChtSelt0_Opt;         //  양력
    RadioButton ChtSelt1_Opt;         //  음력
    RadioButton ChtSelt2_Opt;         //  윤달
    TextView ChtNow_Btn;                // 현재
    TextView DateEdit2_Txt;             // 현재 Value
    Button ChtNowHelp_Btn;              // 도움말
    Button ChtNowSet_Btn;               // Sys Date
    TextView ChtTitle1_Btn;             // Title
    TextView ChtYang1_Btn;              // 양력
    TextView ChtYang1_Edt;              // 양력 생일
    TextView ChtYoil_Edt;               // 요일
    TextView ChtYang10_Edt;             // 음력 출생년 표시
    TextView ChtDays1_Btn;              // 살아온 날수
    TextView ChtDays1_Edt;              // 살아온 날수
    TextView ChtDays1_Lbl;             // 살아온 날수
    TextView ChtAge1_Btn;               // 나이
    TextView ChtAge1_Edt;               // 나이
    TextView ChtMAge1_Btn;              // 만MAN나이
    TextView ChtMAge1_Edt;              // 만MAN나이
    TextView ChtMAge1_Lbl;             // 만MAN나이 기준일
    TextView ChtTitle2_Btn;             // Title
    TextView ChtBirth2_Btn;             // 생일
    TextView ChtBirth2_Edt;             // 생일
    TextView ChtAge2_Btn;               // 나이
    TextView ChtAge2_Edt;               // 나이
    TextView ChtMAge2_Btn;              // 만MAN나이
    TextView ChtMAge2_Edt;              // 만MAN나이
    TextView ChtMAge2_Lbl;             // 만MAN나이 기준일
    TextView ChtIAge2_Btn;              // 만거짓나이
    TextView ChtIAge2_Edt;              // 만거짓나이
    TextView ChtIAge2_Lbl;             // 만거짓나이 기준일
    TextView ChtBottom_Lbl;
    ConstraintLayout Input_Pnl;                    // 데이터입력
    TextView KeyTitle_Txt;             // Title
    TextView KeyDisp_Txt;              // 입력값 (YYYYMMDD)
    Button KeyEnt_Btn;                  //  확 인
    Button KeyCancel_Btn;               //  취 소
    Button KeyBs_Btn;                   //  Back
    Button KeyDel_Btn;                  //  Del
    Button Key0_Btn;                    //  0
    Button Key1_Btn;                    //  1
    Button Key2_Btn;                    //  2
    Button Key3_Btn;                    //  3
    Button Key4_Btn;                    //  4
    Button Key5_Btn;                    //  5
    Button Key6_Btn;                    //  6
    Button Key7_Btn;                    //  7
    Button Key8_Btn;                    //  8
    Button Key9_Btn;                    //  9

    // =========================================================================
    //      front-Value
    // =========================================================================
    String fsYangDate;                  // 양력생일
    /**
     * Solar birth date worked out by ftComputeAgeExecute: the typed birth date when solar is
     * selected, otherwise the converted one. fsYangDate holds the eight-character form and these
     * hold its parts; ftComputeAge1 reads them after that method sets them.
     */
    int fiYangYear, fiYangMon, fiYangDay;

    // =========================================================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // =========================================================================
        // 초기화
        Com.GiKeySelect = 0;
        // Com fields are static and so outlive this Activity; resetting them here starts each
        // creation with no keypad target and the solar calendar selected.
        Com.GiBirthSelect = 0;
        // Button Link
        findViewById(R.id.ChtExitBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.ChtBirthHelpBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.ChtNowHelpBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.ChtNowSetBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.KeyEntBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.KeyCancelBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.KeyBsBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.KeyDelBtn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key1Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key2Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key3Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key4Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key5Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key6Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key7Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key8Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key9Btn).setOnClickListener(MyButtonClick);
        findViewById(R.id.Key0Btn).setOnClickListener(MyButtonClick);
        // RadioButton
        findViewById(R.id.ChtSelt0Opt).setOnClickListener(MyRadioButtonClick);
        findViewById(R.id.ChtSelt1Opt).setOnClickListener(MyRadioButtonClick);
        findViewById(R.id.ChtSelt2Opt).setOnClickListener(MyRadioButtonClick);

        // =========================================================================
        // Global Object Link
        ChtExit_Btn = findViewById(R.id.ChtExitBtn);
        MdoTitle_Lbl = findViewById(R.id.MdoTitleLbl);
        ChtTitle_Btn = findViewById(R.id.ChtTitleBtn);
        ChtBirth_Btn = findViewById(R.id.ChtBirthBtn);
        DateEdit1_Txt = findViewById(R.id.DateEdit1Txt);
        ChtBirthHelp_Btn = findViewById(R.id.ChtBirthHelpBtn);
        ChtBirthSel_Btn = findViewById(R.id.ChtBirthSelBtn);
        ChtSelt_Rgr = findViewById(R.id.ChtSeltRgr);
        ChtSelt0_Opt = findViewById(R.id.ChtSelt0Opt);
        ChtSelt1_Opt = findViewById(R.id.ChtSelt1Opt);
        ChtSelt2_Opt = findViewById(R.id.ChtSelt2Opt);
        ChtNow_Btn = findViewById(R.id.ChtNowBtn);
        DateEdit2_Txt = findViewById(R.id.DateEdit2Txt);
        ChtNowHelp_Btn = findViewById(R.id.ChtNowHelpBtn);
        ChtNowSet_Btn = findViewById(R.id.ChtNowSetBtn);
        ChtTitle1_Btn = findViewById(R.id.ChtTitle1Btn);
        ChtYang1_Btn = findViewById(R.id.ChtYang1Btn);
        ChtYang1_Edt = findViewById(R.id.ChtYang1Edt);
        ChtYoil_Edt = findViewById(R.id.ChtYoilEdt);
        ChtYang10_Edt = findViewById(R.id.ChtYang10Edt);
        ChtDays1_Btn = findViewById(R.id.ChtDays1Btn);
        ChtDays1_Edt = findViewById(R.id.ChtDays1Edt);
        ChtDays1_Lbl = findViewById(R.id.ChtDays1Lbl);
        ChtAge1_Btn = findViewById(R.id.ChtAge1Btn);
        ChtAge1_Edt = findViewById(R.id.ChtAge1Edt);
        ChtMAge1_Btn = findViewById(R.id.ChtMAge1Btn);
        ChtMAge1_Edt = findViewById(R.id.ChtMAge1Edt);
        ChtMAge1_Lbl = findViewById(R.id.ChtMAge1Lbl);
        ChtTitle2_Btn = findViewById(R.id.ChtTitle2Btn);
        ChtBirth2_Btn = findViewById(R.id.ChtBirth2Btn);
        ChtBirth2_Edt = findViewById(R.id.ChtBirth2Edt);
        ChtAge2_Btn = findViewById(R.id.ChtAge2Btn);
        ChtAge2_Edt = findViewById(R.id.ChtAge2Edt);
        ChtMAge2_Btn = findViewById(R.id.ChtMAge2Btn);
        ChtMAge2_Edt = findViewById(R.id.ChtMAge2Edt);
        ChtMAge2_Lbl = findViewById(R.id.ChtMAge2Lbl);
        ChtIAge2_Btn = findViewById(R.id.ChtIAge2Btn);
        ChtIAge2_Edt = findViewById(R.id.ChtIAge2Edt);
        ChtIAge2_Lbl = findViewById(R.id.ChtIAge2Lbl);
        ChtBottom_Lbl = findViewById(R.id.ChtBottomLbl);
        Input_Pnl = findViewById(R.id.InputPnl);
        KeyTitle_Txt = findViewById(R.id.KeyTitleTxt);
        KeyDisp_Txt = findViewById(R.id.KeyDispTxt);
        KeyEnt_Btn = findViewById(R.id.KeyEntBtn);
        KeyCancel_Btn = findViewById(R.id.KeyCancelBtn);
        KeyBs_Btn = findViewById(R.id.KeyBsBtn);
        KeyDel_Btn = findViewById(R.id.KeyDelBtn);
        Key1_Btn = findViewById(R.id.Key1Btn);
        Key2_Btn = findViewById(R.id.Key2Btn);
        Key3_Btn = findViewById(R.id.Key3Btn);
        Key4_Btn = findViewById(R.id.Key4Btn);
        Key5_Btn = findViewById(R.id.Key5Btn);
        Key6_Btn = findViewById(R.id.Key6Btn);
        Key7_Btn = findViewById(R.id.Key7Btn);
        Key8_Btn = findViewById(R.id.Key8Btn);
        Key9_Btn = findViewById(R.id.Key9Btn);
        Key0_Btn = findViewById(R.id.Key0Btn);
        // 첫방 Screen 준비 작업
        ftFirstExecute();                 // 첫기동 실행 Routine.
    }                                       // onCreate 이벤트

    // ========================================================================= // 버튼 클릭 이벤트
    View.OnClickListener MyButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View pressedButton) {
            int ButtonId = pressedButton.getId();
            switch (ButtonId) {
                case R.id.ChtExitBtn:                       // 종  료
                    finish();
                    break;
                case R.id.ChtBirthHelpBtn:                  // 생  일
                    // The help buttons open the keypad only when no entry is in progress
                    // (GiKeySelect 0). A second help tap therefore cannot change which date an
                    // open panel will fill.
                    if (Com.GiKeySelect == 0) {
                        ftChtBirthHelpBtn_Click();
                    }
                    break;
                case R.id.ChtNowHelpBtn:                    // 현  재
                    if (Com.GiKeySelect == 0) {
                        ftChtNowHelpBtn_Click();
                    }
                    break;
                case R.id.ChtNowSetBtn:                     // 현  재
                    // Not guarded by GiKeySelect, so the now date can be reset to the system date
                    // even while the keypad is open.
                    ftChtNowSetBtn_Click();
                    break;

                // Keypad keys only edit KeyDisp_Txt; Enter decides which date receives the text
                // from GiKeySelect.
                case R.id.KeyEntBtn:                        // 확  인
                    ftKeyEntBtn_Click();
                    break;
                case R.id.KeyCancelBtn:                     // 취  소
                    ftKeyCancelBtn_Click();
                    break;
                case R.id.KeyBsBtn:                         // Back 1 Char
                    ftKeyBsBtn_Click();
                    break;
                case R.id.KeyDelBtn:                        // All Char Del
                    ftKeyDelBtn_Click();
                    break;
                case R.id.Key1Btn:                          // 1
                    ftKeyNoBtn_Click("1");
                    break;
                case R.id.Key2Btn:                          // 2
                    ftKeyNoBtn_Click("2");
                    break;
                case R.id.Key3Btn:                          // 3
                    ftKeyNoBtn_Click("3");
                    break;
                case R.id.Key4Btn:                          // 4
                    ftKeyNoBtn_Click("4");
                    break;
                case R.id.Key5Btn:                          // 5
                    ftKeyNoBtn_Click("5");
                    break;
                case R.id.Key6Btn:                          // 6
                    ftKeyNoBtn_Click("6");
                    break;
                case R.id.Key7Btn:                          // 7
                    ftKeyNoBtn_Click("7");
                    break;
                case R.id.Key8Btn:                          // 8
                    ftKeyNoBtn_Click("8");
                    break;
                case R.id.Key9Btn:                          // 9
                    ftKeyNoBtn_Click("9");
                    break;
                case R.id.Key0Btn:                          // 0
                    ftKeyNoBtn_Click("0");
                    break;
            }
        }                  // 버튼 클릭 Event
    };

    // ========================================================================= // 선택 버튼 클릭 이벤트
    View.OnClickListener MyRadioButtonClick = new View.OnClickListener() {
        @Override
        public void onClick(View pressedButton) {
            int ButtonId = pressedButton.getId();
            switch (ButtonId) {
                case R.id.ChtSelt0Opt:                      // 양  력
                    ftChtBirthSeltBtn_Click(0);
                    break;
                case R.id.ChtSelt1Opt:                      // 음  력
                    ftChtBirthSeltBtn_Click(1);
                    break;
                case R.id.ChtSelt2Opt:                      // 윤  달
                    ftChtBirthSeltBtn_Click(2);
                    break;
            } // 선 택 버 튼
        }       // 버튼 클릭 Event
    };

    // =========================================================================
    /**
     * Rotine 공통 특징
     * <p>
     * 1. 용어
     * ft ; front-------> Event Procedure
     * gs ; global------> String Function
     * gi ; global------> Integer Function
     * gt ; Global------> Void Function
     */

    // =========================================================================
    //          첫기동 실행 Routine
    // =========================================================================
    private void ftFirstExecute() {
        // The code reads the first eight characters of this string as YYYYMMDD, taking year, month
        // and day from positions 1–4, 5–6 and 7–8 with gsMid's start and length arguments.
        String gsNow = Com.gsNowDateTime(); // 시스템날짜

        Com.GsBirthDate = Str.gsMid(gsNow, 1, 8);  // 생년월일
        Com.GiBirthYear = Str.giValue(Str.gsMid(gsNow, 1, 4));
        Com.GiBirthMon = Str.giValue(Str.gsMid(gsNow, 5, 2));
        Com.GiBirthDay = Str.giValue(Str.gsMid(gsNow, 7, 2));

        // The now date starts equal to the birth date. On first display the counting age is
        // therefore 1 (year − year + 1) and the full age is 0.
        Com.GsNowDate = Com.GsBirthDate;           // 현재시간
        Com.GiNowYear = Com.GiBirthYear;
        Com.GiNowMon = Com.GiBirthMon;
        Com.GiNowDay = Com.GiBirthDay;

        ftDisplayBirthDate();                           // Screen : 생일
        ftDisplayNowDate();                             // Screen : 현재
        // Runs after both dates are shown and before the first computation, so ftComputeAgeExecute
        // always runs after this initialisation.
        Dat.gtInitDataExecute();                        // Data 초기화

        ftComputeAgeExecute();                          // Screen : 처리
    }                                                   // 첫기동 실행 Rotine

    // ========================================================================= // 표시-출생일
    private void ftDisplayBirthDate() {
        // Formats from the integer parts, not from Com.GsBirthDate, so the parts must be kept in
        // step with the string.
        DateEdit1_Txt.setText(Com.gsGetDate_Fm(Com.GiBirthYear, Com.GiBirthMon, Com.GiBirthDay));
    }

    // =========================================================================
    //          현 재 일
    // =========================================================================
    private void ftDisplayNowDate() {
        DateEdit2_Txt.setText(Com.gsGetDate_Fm(Com.GiNowYear, Com.GiNowMon, Com.GiNowDay));
    }

    // ========================================================================= // 생일 Help버튼
    private void ftChtBirthHelpBtn_Click() {
        // GiKeySelect 1 makes Enter store into the birth date. The display is emptied so entry
        // starts fresh, which also discards text left by a cancelled entry.
        Com.GiKeySelect = 1;
        KeyTitle_Txt.setText("생  일");
        KeyDisp_Txt.setText("");
        Input_Pnl.setVisibility(View.VISIBLE);
    }

    // ========================================================================= // 음양력 선택
    private void ftChtBirthSeltBtn_Click(int aiIndex) {
        // Only the calendar reading of the stored birth date changes. The date stays the same, and
        // the immediate recompute reinterprets it as solar, lunar or leap month.
        Com.GiBirthSelect = aiIndex;                    // 0:양력, 1:음력, 2:윤달(음력기준)

        ftComputeAgeExecute();
    }

    // ========================================================================= // 현재 Help 버튼
    private void ftChtNowHelpBtn_Click() {
        // GiKeySelect 2 makes Enter store into the now date.
        Com.GiKeySelect = 2;
        KeyTitle_Txt.setText("현  재");
        KeyDisp_Txt.setText("");
        Input_Pnl.setVisibility(View.VISIBLE);
    }

    // ========================================================================= // 현재 변경 버튼
    private void ftChtNowSetBtn_Click() {
        // Resets the now date to the system date using the same slicing as ftFirstExecute, then
        // redisplays and recomputes.
        String gsNow = Com.gsNowDateTime();

        Com.GsNowDate = Str.gsMid(gsNow, 1, 8);
        Com.GiNowYear = Str.giValue(Str.gsMid(gsNow, 1, 4));
        Com.GiNowMon = Str.giValue(Str.gsMid(gsNow, 5, 2));
        Com.GiNowDay = Str.giValue(Str.gsMid(gsNow, 7, 2));
        ftDisplayNowDate();
        ftComputeAgeExecute();                // 계산 실행
    }

    // ========================================================================= // Keyboard
    private void ftKeyEntBtn_Click() {
        String gsInputData = KeyDisp_Txt.getText().toString();

        // A partial entry is ignored and the panel stays open. ftKeyNoBtn_Click caps the text at
        // eight digits, so longer input cannot occur.
        if (gsInputData.length() != 8) {   // 반드시 8글자
            return;
        }
        // For example, "19901231" splits into 1990, 12 and 31.
        int liYear = Str.giValue(Str.gsMid(gsInputData, 1, 4));
        int liMon = Str.giValue(Str.gsMid(gsInputData, 5, 2));
        int liDay = Str.giValue(Str.gsMid(gsInputData, 7, 2));
        // Each part is range-checked on its own, so a day up to 31 passes for any month;
        // "20230231" gets through here. The month-length check comes later in ftComputeAgeExecute,
        // which then returns with the result fields left blank.
        if (liYear < 1900 || liYear > 2100) {
            return;
        }
        if (liMon < 1 || liMon > 12) {
            return;
        }
        if (liDay < 1 || liDay > 31) {
            return;
        }
        // Only the date chosen by the help button that opened the panel is overwritten; the other
        // keeps its value.
        if (Com.GiKeySelect == 1) {
            Com.GsBirthDate = gsInputData;
            Com.GiBirthYear = liYear;
            Com.GiBirthMon = liMon;
            Com.GiBirthDay = liDay;
            ftDisplayBirthDate();
        }
        if (Com.GiKeySelect == 2) {
            Com.GsNowDate = gsInputData;
            Com.GiNowYear = liYear;
            Com.GiNowMon = liMon;
            Com.GiNowDay = liDay;
            ftDisplayNowDate();
        }
        // Recomputes first, then resets GiKeySelect so the help buttons work again. The early
        // returns above skip this, so a rejected entry keeps the panel open with its target
        // unchanged.
        ftComputeAgeExecute();

        Com.GiKeySelect = 0;
        Input_Pnl.setVisibility(View.INVISIBLE);
    }

    /**
     * Closes the panel without touching either date. The typed text stays in KeyDisp_Txt until the
     * next help tap clears it.
     */
    private void ftKeyCancelBtn_Click() {
        Com.GiKeySelect = 0;
        Input_Pnl.setVisibility(View.INVISIBLE);
    }

    // =========================================================================
    //          BackSpace
    // =========================================================================
    private void ftKeyBsBtn_Click() {
        String gsInputData = KeyDisp_Txt.getText().toString();
        int liLength = gsInputData.length();

        // The guard keeps substring from getting an end index of −1 on empty text, which would
        // throw StringIndexOutOfBoundsException.
        if (liLength > 0) {
            KeyDisp_Txt.setText(gsInputData.substring(0, liLength - 1));
        }
    }   // 삭제 Routine

    // =========================================================================
    //          All Clear
    // =========================================================================
    private void ftKeyDelBtn_Click() {
        KeyDisp_Txt.setText("");
    }

    // =========================================================================
    //          숫자 1개 입력
    // =========================================================================
    private void ftKeyNoBtn_Click(String AsNumber) {
        String gsInputData = KeyDisp_Txt.getText().toString();

        // Digits past the eighth are ignored, which holds the entry to YYYYMMDD length.
        if (gsInputData.length() < 8) {   // 최대 8글자
            KeyDisp_Txt.setText(KeyDisp_Txt.getText() + AsNumber);
        }
    }

    // =========================================================================
    //          만나이 계산
    // =========================================================================
    private void ftComputeAgeExecute() {
        // Clearing first means every early return below leaves blank results rather than values
        // from the previous dates.
        ftClearScreen();                                     // 화면초기화
        if (Com.GiBirthSelect == 0) {                    // 양력출생(기준)
            fsYangDate = Com.GsBirthDate;
            fiYangYear = Com.GiBirthYear;
            fiYangMon = Com.GiBirthMon;
            fiYangDay = Com.GiBirthDay;
        } else {                                            // 음력기준 -> 양력변환
            // The selection (1 or 2) is passed along with the lunar date so the leap-month case
            // can be told apart. The result is sliced as YYYYMMDD like the other date strings.
            String gsDate = Com.gsMiDateConvert(
                    Com.GiBirthYear,
                    Com.GiBirthMon,
                    Com.GiBirthDay, Com.GiBirthSelect);
            fsYangDate = gsDate;
            fiYangYear = Str.giValue(Str.gsMid(gsDate, 1, 4));
            fiYangMon = Str.giValue(Str.gsMid(gsDate, 5, 2));
            fiYangDay = Str.giValue(Str.gsMid(gsDate, 7, 2));
        }
        // 음양력모두 Check
        int liYendDay = Com.giGetLastDay(fiYangYear, fiYangMon);     // 양력말일
        // Catches days that pass the keypad's 1–31 check but not the month, e.g. solar 2023-02-30,
        // where the last day is 28. All results then stay blank.
        if (fiYangDay > liYendDay) return;                           // 양력말일체크
        liYendDay = Com.giGetLastDay(Com.GiNowYear, Com.GiNowMon);   // 양력말일
        // The same month-length check for the now date, which the keypad also accepts up to day
        // 31.
        if (Com.GiNowDay > liYendDay) return;                        // 양력말일체크

        // 모든 Screen Data확정
        ChtYang1_Edt.setText(Com.gsDate8To_Fm(fsYangDate));
        // The solar and entered birth dates are shown even for years before 1900. The weekday,
        // lunar line and ages are filled only from 1900 on.
        ChtYoil_Edt.setText("");
        ChtBirth2_Edt.setText(Com.gsDate8To_Fm(Com.GsBirthDate));
        // The keypad already limits typed years to 1900–2100, but for lunar input fiYangYear comes
        // from the conversion, so it is checked again here.
        if (fiYangYear < 1900) return;

        ChtYoil_Edt.setText(Com.gsDateOfWeek(fsYangDate));      // 요일표시
        // Passes the birth date as entered together with its calendar index, not the solar date
        // worked out above.
        ftComputeAge0(Com.GiBirthYear, Com.GiBirthMon, Com.GiBirthDay, Com.GiBirthSelect);

        // 나이 계산
        ftComputeAge1();                        // 양력생일 기준
        // Age1 works from the solar birth date; Age2 works from the birth date exactly as typed,
        // whatever calendar is selected.
        ftComputeAge2();                        // 입력생일 기준
    }                           // 만나이 계산 실행


    // =========================================================================
//          출생년
// =========================================================================
    private void ftComputeAge0(int giYear, int giMon, int giDay, int giSel) {
        // Builds the lunar-year line. Lunar input is shown as entered, and solar input is first
        // converted to lunar.
        int liYear = giYear, liMon = giMon, liDay = giDay;
        int liSel = giSel;

        // 양력 입력이면 음력으로 변환 (끝자리 0:평달, 1:윤달)
        if (liSel == 0) {
            // Reads the Com birth fields directly; the caller passes those same values. The last
            // character of the result marks the month type, 0 normal and 1 leap, and is mapped to
            // the 1 and 2 used by GiBirthSelect.
            String gsConvert = Com.gsMiDateConvert(
                    Com.GiBirthYear, Com.GiBirthMon, Com.GiBirthDay, liSel);
            liYear = Str.giValue(Str.gsMid(gsConvert, 1, 4));
            liMon = Str.giValue(Str.gsMid(gsConvert, 5, 2));
            liDay = Str.giValue(Str.gsMid(gsConvert, 7, 2));
            if ("0".equals(Str.gsRight(gsConvert, 1))) liSel = 1;
            if ("1".equals(Str.gsRight(gsConvert, 1))) liSel = 2;
        }

        // mix data
        String gsData = Com.gsYearMiDisp(liYear);
        gsData += " " + Com.gsGetDate_Fm(liYear, liMon, liDay);
        if (liSel == 2) gsData += " 윤달";
        //
        ChtYang10_Edt.setText(gsData);
    }

    // =========================================================================
//          만나이
// =========================================================================
    private void ftComputeAge1() {
        // Full and counting age from the solar birth date to the now date.
        String gsNowDate = Com.GsNowDate;
        int liNowYear = Com.GiNowYear;

        // Eight-digit YYYYMMDD values compare in date order as integers. A birth after the now
        // date, e.g. 20240301 > 20240215, leaves these fields blank.
        if (Str.giValue(fsYangDate) > Str.giValue(gsNowDate)) return;
        if (fiYangYear < 1900) return;

        // Shows the number of days from the solar birth date to the now date.
        ChtDays1_Edt.setText(Str.gsIStr(Com.giStDateEdDateDay(fsYangDate, gsNowDate)));
        // Counting age is the year difference plus one; born 2000 with now in 2024 gives 25,
        // whatever the month.
        ChtAge1_Edt.setText(Str.gsIStr(liNowYear - fiYangYear + 1));

        // Picks the now year or the year before from a comparison of the two date strings read
        // from position 5 on. Subtracting the birth year from the chosen year gives the full age.
        liNowYear = (Str.giValue(Str.gsMid(gsNowDate, 5, 0)) >= Str.giValue(Str.gsMid(fsYangDate, 5, 0)))
                ? liNowYear : liNowYear - 1; // 생일체크
        int liManAge = liNowYear - fiYangYear;
        ChtMAge1_Edt.setText(Str.gsIStr(liManAge));
        // Labels the date the shown full age was reached: the solar birthday in the year chosen
        // above.
        ChtMAge1_Lbl.setText(Com.gsGetDate_Fm(liNowYear, fiYangMon, fiYangDay));
    }

    // =========================================================================
//          입력 생일 기준 나이
// =========================================================================
    private void ftComputeAge2() {
        // Ages from the birth date as typed, plus a further age counted from a start date six
        // months before the birthday.
        String fsFrontDate;
        int fiFrontYear, fiFrontMon, fiFrontDay;
        fsFrontDate = Com.GsBirthDate;  // 생년월일
        fiFrontYear = Com.GiBirthYear;
        fiFrontMon = Com.GiBirthMon;
        fiFrontDay = Com.GiBirthDay;
        String gsNowDate = Com.GsNowDate;   // 현 재 일
        int liNowYear = Com.GiNowYear;

        // The same guards as ftComputeAge1, applied to the typed date instead of the solar one.
        if (Str.giValue(fsFrontDate) > Str.giValue(gsNowDate)) return;
        if (fiFrontYear < 1900) return;

        ChtAge2_Edt.setText(Str.gsIStr(liNowYear - fiFrontYear + 1));

        int liManYear = (Str.giValue(Str.gsMid(gsNowDate, 5, 0)) >= Str.giValue(Str.gsMid(fsFrontDate, 5, 0)))
                ? liNowYear   // 생일체크
                : liNowYear - 1;
        int liManAge = liManYear - fiFrontYear;
        ChtMAge2_Edt.setText(Str.gsIStr(liManAge));
        ChtMAge2_Lbl.setText(Com.gsGetDate_Fm(liManYear, fiFrontMon, fiFrontDay));

        // Steps the month back six times, wrapping the year at zero; month 3 of 2000 becomes month
        // 9 of 1999.
        for (int Step = 1; Step <= 6; Step++) { // 6개월전
            fiFrontMon -= 1;
            if (fiFrontMon == 0) {
                fiFrontYear -= 1;
                fiFrontMon = 12;
            }
        }
        // 거짓나이 시작일자 계산
        int liFrontEndDay = Com.giGetLastDay(fiFrontYear, fiFrontMon);
        if (liFrontEndDay == 29) {
            liFrontEndDay = 28;
        }

        // A day past that month's end rolls into the next month. Birth 1990-12-31 shifts to month
        // 6 of 1990, last day 30, so 31 becomes day 1 of month 7: 1990-07-01.
        if (fiFrontDay > liFrontEndDay) {
            fiFrontDay = fiFrontDay - liFrontEndDay;
            fiFrontMon += 1;
            if (fiFrontMon == 13) {
                fiFrontMon = 1;
                fiFrontYear += 1;
            }
        }

        // The eight-character form is needed only for the string comparison below.
        String gsFrontDate = Com.gsGetDate8(fiFrontYear, fiFrontMon, fiFrontDay);

        liNowYear = (Str.giValue(Str.gsMid(gsNowDate, 5, 0)) >= Str.giValue(Str.gsMid(gsFrontDate, 5, 0)))
                ? liNowYear  // 생일체크
                : liNowYear - 1;

        // The age is counted from the shifted start year, and the label shows the start date's
        // month and day in the year chosen by the comparison.
        int liAge = liNowYear - fiFrontYear;
        ChtIAge2_Edt.setText(Str.gsIStr(liAge));
        ChtIAge2_Lbl.setText(Com.gsGetDate_Fm(liNowYear, fiFrontMon, fiFrontDay));
    }

    // =========================================================================
//          Screen 지우기
// =========================================================================
    private void ftClearScreen() {
        // Blanks every computed output while leaving the two entered date displays alone.
        // ftComputeAgeExecute relies on this so an aborted computation shows nothing stale.
        ChtYang1_Edt.setText("");
        ChtYoil_Edt.setText("");
        ChtYang10_Edt.setText("");
        ChtDays1_Edt.setText("");
        ChtAge1_Edt.setText("");
        ChtMAge1_Edt.setText("");
        ChtMAge1_Lbl.setText("");
        ChtBirth2_Edt.setText("");
        ChtAge2_Edt.setText("");
        ChtIAge2_Edt.setText("");
        ChtIAge2_Lbl.setText("");
        ChtMAge2_Edt.setText("");
        ChtMAge2_Lbl.setText("");
    }

    // =========================================================================
//          MsgBox Function
//          - 확인버튼 1개
// =========================================================================
    private void gtMsgBox(String asMsgData) {
        // Shows a message dialog whose single confirm button only dismisses it.
        AlertDialog.Builder MyMessage = new AlertDialog.Builder(this);
        MyMessage.setTitle("MsgBox");
        MyMessage.setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        MyMessage.setMessage(asMsgData);
        MyMessage.show();
    }

}   // Activity
